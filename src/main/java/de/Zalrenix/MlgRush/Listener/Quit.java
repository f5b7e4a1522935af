package de.Zalrenix.MlgRush.Listener;

import org.bukkit.event.Listener;

/**
 * Registers no handlers; quits are handled by quit in Join.
 */
public class Quit implements Listener {
}
