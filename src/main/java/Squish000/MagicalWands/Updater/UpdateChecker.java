package Squish000.MagicalWands.Updater;

import org.bukkit.Server;

public class UpdateChecker 
{
	public static void newChecker(double version, Server server)
	{
		Runnable checker = new UpdateCheckerThread(version, server);
		// Runs on its own thread so the network check does not block the server thread.
		new Thread(checker).start();
	}
}
