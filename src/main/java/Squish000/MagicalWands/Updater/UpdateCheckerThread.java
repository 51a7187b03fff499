/*
 * Polls a remote text file and broadcasts a server-wide message whenever its number exceeds the
 * running version, repeating every ten minutes until the thread is interrupted.
 */
package Squish000.MagicalWands.Updater;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import org.bukkit.Server;

public class UpdateCheckerThread implements Runnable
{

	private double version;
	private Server server;
	
	public UpdateCheckerThread(double version_, Server server_) 
	{
		version = version_;
		server = server_;
	}

	@Override
	public void run()
	{
		while( true)
		{
			if( checkforUpdate( version))
			{
				server.broadcastMessage("§e[§aMagicalSpells§e] §aThere is a new version available");
			}
			try 
			{
				// 600000 ms is 10 minutes between checks, until the plugin is disabled.
				Thread.sleep( 600000);
			}
			catch (InterruptedException e) 
			{
				return;
			}
		}
	}
	
	private boolean checkforUpdate(double currentVersion)
	{
		try 
		{
			URL url = new URL( "http://updates.example/Plugins/MagicalWands/version.txt");
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream())))
			{
				// The first line must parse as a double; an empty file, a missing line or a
				// malformed number throws into the catch below and counts as no update.
				double onlinev = Double.parseDouble(reader.readLine());
				if(onlinev > version)
				{
					return true;
				}
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return false;
	}
}
