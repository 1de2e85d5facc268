// Stand-in for the PlayerHead plug-in's API, whose skins come from a server that cannot be had:
// it sends the receiver size chat lines of size block characters.
package PlayerHead;

import org.bukkit.entity.Player;

public class API {
	public static void sendPlayerHead(Player head, int size, Player receiver) {
		for (int line = 0; line < size; line++) {
			receiver.sendMessage("█".repeat(size));
		}
	}
}
