/*
 * Runs update checks on a background thread kept statically; stopChecker interrupts the last
 * thread newChecker started.
 */
package Squish000.MagicalWands.Updater;

import org.bukkit.Server;

public class UpdateChecker 
{
	private static Thread thread;

	public static void newChecker(double version, Server server)
	{
		thread = new Thread(new UpdateCheckerThread(version, server));
		thread.start();
	}

	public static void stopChecker()
	{
		thread.interrupt();
	}
}
