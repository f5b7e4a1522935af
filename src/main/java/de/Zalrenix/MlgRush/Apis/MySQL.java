/*
 * Opens one JDBC connection to MySQL from the settings in MySQL.yml and writes default settings
 * there when the file is absent. The connection is kept in a static field that update, for
 * statements that change data, and getResult, for queries, both use. connect must run before
 * either of them, and close ends the connection on shutdown.
 */
package de.Zalrenix.MlgRush.Apis;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.bukkit.configuration.file.YamlConfiguration;

public class MySQL {

	/**
	 * Connection settings; written with these defaults on the first start.
	 */
	private static File file = new File("plugins/MlgRush/MySQL.yml");
	private static Connection con;

	public static void connect() {

		YamlConfiguration yml = YamlConfiguration.loadConfiguration(file);
		// The defaults are also set on the in-memory yml, so a first start connects with them even
		// if saving the file fails.
		if (!file.exists()) {
			yml.set("host", "localhost");
			yml.set("port", 3306);
			yml.set("database", "mlgrush");
			yml.set("user", "mlgrush");
			yml.set("password", "mlgrush");
			try {

				yml.save(file);

			} catch (IOException e) {}
		}

		try {
			con = DriverManager.getConnection("jdbc:mysql://" + yml.getString("host") + ":" + yml.getInt("port") + "/" + yml.getString("database"), yml.getString("user"), yml.getString("password"));
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	public static void close() {
		try {
			if (con != null) {
				con.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static void update(String qry) {
		try (Statement st = con.createStatement()) {
			st.executeUpdate(qry);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null on an SQL error.
	 */
	public static ResultSet getResult(String qry) {
		try {
			return con.createStatement().executeQuery(qry);
		} catch (SQLException e) {
			return null;
		}
	}

}
