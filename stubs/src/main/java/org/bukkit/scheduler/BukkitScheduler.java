// Stand-in for the Bukkit API: sync tasks run on the server's ticks, async ones on threads of their own.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler
{
	private final List<Runnable> tasks = new ArrayList<>();
	private final List<Thread> threads = new ArrayList<>();
	private long tick;

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period)
	{
		long[] due = { tick + delay };
		tasks.add(() -> {
			if (due[0] <= tick)
			{
				due[0] += period;
				task.run();
			}
		});
		return tasks.size();
	}

	public void runTaskAsynchronously(Plugin plugin, Runnable task)
	{
		Thread thread = new Thread(task);
		threads.add(thread);
		thread.start();
	}

	// Waits until every async task has ended, so that a test can look at what it did.
	public void awaitAsyncTasks() throws InterruptedException
	{
		for (Thread thread : threads)
		{
			thread.join();
		}
	}

	// One server tick: each sync task that is due runs.
	public void tick()
	{
		tick++;
		tasks.forEach(Runnable::run);
	}
}
