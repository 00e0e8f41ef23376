// Stand-in for the Bukkit API: runs delayed tasks on the server's one scheduler thread.
package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();
	//the number of the last task scheduled
	private int tasks = 0;

	//runs the task once, a tick being 50 ms
	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks) {
		// Runs off the caller's thread, unlike Bukkit's main-thread sync tasks.
		thread.schedule(task, ticks * 50, TimeUnit.MILLISECONDS);
		return ++tasks;
	}

	//lets the tasks already scheduled run, then ends the thread
	public void shutdown() throws InterruptedException {
		thread.shutdown();
		thread.awaitTermination(1, TimeUnit.MINUTES);
	}
}
