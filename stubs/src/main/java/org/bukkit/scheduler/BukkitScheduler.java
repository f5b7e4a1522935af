// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Runs its tasks when the host advances it by a tick. */
public class BukkitScheduler {
	private final List<BukkitTask> tasks = new ArrayList<>();
	private long tick;
	private int lastId;

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) { return add(task, delay, period).id; }
	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return add(task, delay, -1); }
	public void cancelTask(int taskId) { tasks.removeIf(task -> task.id == taskId); }
	public void cancelAllTasks() { tasks.clear(); }

	private BukkitTask add(Runnable task, long delay, long period) {
		BukkitTask added = new BukkitTask(++lastId, task, tick + Math.max(1, delay), period);
		tasks.add(added);
		return added;
	}

	/** Host part: one tick. A task's exception is logged, as on a server. */
	public void tick() {
		tick++;
		for (BukkitTask task : new ArrayList<>(tasks)) {
			if (task.next > tick || !tasks.contains(task)) continue;
			if (task.period < 0) tasks.remove(task);
			else task.next = tick + task.period;
			try {
				task.task.run();
			} catch (RuntimeException e) {
				System.out.println("[Server] Task " + task.id + " threw " + e);
			}
		}
	}
}
