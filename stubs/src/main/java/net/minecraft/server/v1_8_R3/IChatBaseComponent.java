// Stand-in for the Minecraft 1.8.8 server class (stubs/), with only what MlgRush calls.
package net.minecraft.server.v1_8_R3;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/** A text component: here only its text. */
public class IChatBaseComponent {
	final String text;

	IChatBaseComponent(String text) { this.text = text; }

	public static class ChatSerializer {
		/** Reads a JSON text component. */
		public static IChatBaseComponent a(String json) {
			try {
				return new IChatBaseComponent((String) ((JSONObject) new JSONParser().parse(json)).get("text"));
			} catch (ParseException e) {
				throw new IllegalArgumentException(e);
			}
		}
	}
}
