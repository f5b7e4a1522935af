/*
 * Handles damage, death and respawn. All entity damage is cancelled while data.state is LOBBY. A
 * player killed by another player adds a death to the victim and a kill plus 5 coins to the
 * killer, and is respawned at once. Respawns go to the lobby with lobby items in the lobby, and
 * otherwise to the team spawn with game items.
 */
package de.Zalrenix.MlgRush.Listener;

import de.Zalrenix.CoinAPI.CoinAPI;
import de.Zalrenix.MlgRush.Apis.Stats;
import de.Zalrenix.MlgRush.Utils.GameEvents;
import de.Zalrenix.MlgRush.Utils.Items;
import de.Zalrenix.MlgRush.Utils.Maps;
import de.Zalrenix.MlgRush.Utils.Teams;
import de.Zalrenix.MlgRush.data;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.util.Vector;

public class Kill implements Listener {
	@EventHandler
	public void damage(EntityDamageEvent e) {
		if(data.state==GameEvents.GameState.LOBBY) {
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void death(PlayerDeathEvent e) {
		e.setDroppedExp(0);
		e.getDrops().clear();
		if(e.getEntity() instanceof Player && e.getEntity().getKiller() instanceof Player) {
			Player p = e.getEntity();
			Stats.addDeaths(p, 1);
			Player k = p.getKiller();
			// The colours follow the killer's team: a Rot killer shows the victim in blue, and any
			// other killer, including one in no team, shows the victim in red.
			if(Teams.getTeam(k) == Teams.TeamTypes.Rot) {
				e.setDeathMessage(data.pr + "§7Der Spieler §9" + p.getName() + " §7wurde von §c" + k.getName() + "§7getötet!");
			} else {
				e.setDeathMessage(data.pr + "§7Der Spieler §c" + p.getName() + " §7wurde von §9" + k.getName() + "§7getötet!");
			}
			Stats.addKills(k, 1);
			k.sendMessage(data.pr + "§a+ §65 Coins");
			CoinAPI.addCoins(k, 5);
			p.spigot().respawn();
		} else {
			// Deaths without a killing player, such as the one forced in CancelEvents.fall, get no
			// message.
			e.setDeathMessage(null);
		}
	}
	@EventHandler
	public void respawn(PlayerRespawnEvent e) {
		Player p = e.getPlayer();
		// Velocity is set to zero so any speed the player had does not carry over into the
		// respawn.
		p.setVelocity(new Vector(0,0,0));
		if(data.state==GameEvents.GameState.LOBBY) {
			e.setRespawnLocation(Maps.getLobby());
			Items.setupLobby(p);
			return;
		}
		if(Teams.getTeam(p)==Teams.TeamTypes.Rot) {
			e.setRespawnLocation(Maps.getSpawn(Teams.TeamTypes.Rot));
		} else {
			e.setRespawnLocation(Maps.getSpawn(Teams.TeamTypes.Blau));
		}
		Items.setupItems(p);
	}
}
