// Stand-in for a Bukkit server's start: loads the plug-in jar named on the command line, enables it, ticks
// 20 times a second and runs each line of standard input as a console command until input ends.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Start
{
	public static void main(String[] args) throws Exception
	{
		Server server = new Server(new File("."));
		server.loadPlugin(new File(args[0]));
		ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor();
		ticker.scheduleAtFixedRate(() -> {
			synchronized (server)
			{
				server.tick();
			}
		}, 50, 50, TimeUnit.MILLISECONDS);
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null;)
		{
			synchronized (server)
			{
				System.out.println(line + ": " + server.dispatchCommand(server.getConsoleSender(), line));
			}
		}
		ticker.shutdownNow();
	}
}
