// Stand-in for the Minecraft 1.8.8 server class (stubs/), with only what MlgRush calls.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class PlayerConnection {
	private final Player player;

	PlayerConnection(Player player) { this.player = player; }

	/** Type 2 is the action bar; the player keeps it like a chat line, marked as such. */
	public void sendPacket(PacketPlayOutChat packet) {
		player.sendMessage((packet.type == 2 ? "[actionbar] " : "") + packet.component.text);
	}
}
