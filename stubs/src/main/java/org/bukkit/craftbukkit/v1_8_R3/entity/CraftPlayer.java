// Stand-in for CraftBukkit's player (stubs/): every player of the stand-in host is one.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
	private final EntityPlayer handle = new EntityPlayer(this);

	public CraftPlayer(String name, UUID uuid, Location location) { super(name, uuid, location); }

	public EntityPlayer getHandle() { return handle; }
}
