// Stand-in for the Bukkit API.
package org.bukkit.command;

public abstract class Command
{
}
