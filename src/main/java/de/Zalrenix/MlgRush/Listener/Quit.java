package de.Zalrenix.MlgRush.Listener;

import org.bukkit.event.Listener;

/**
 * Registers no handlers; quits are handled by gdr in Join.
 */
public class Quit implements Listener {
}
