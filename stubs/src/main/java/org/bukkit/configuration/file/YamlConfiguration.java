// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Paths such as "a.b.c" walk nested maps; the file is really written and read with SnakeYAML. */
public class YamlConfiguration {
	private Map<String, Object> root = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration yml = new YamlConfiguration();
		if (file.exists()) {
			try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				// A malformed file throws out of here, unlike Bukkit, which logs the error and
				// returns an empty configuration.
				Object data = new Yaml().load(in);
				if (data instanceof Map) yml.root = (Map<String, Object>) fromYaml(data);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return yml;
	}

	public Object get(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) return null;
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> node = root;
		for (int i = 0; i < keys.length - 1; i++) {
			node = (Map<String, Object>) node.compute(keys[i], (k, child) -> child instanceof Map ? child : new LinkedHashMap<>());
		}
		// Null is kept as an entry here, unlike Bukkit, where setting null removes the key.
		node.put(keys[keys.length - 1], value);
	}

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(toYaml(root), out);
		}
	}

	private static Object toYaml(Object value) {
		if (value instanceof ConfigurationSerializable) {
			Map<String, Object> map = new LinkedHashMap<>();
			map.put("==", value.getClass().getName());
			map.putAll(((ConfigurationSerializable) value).serialize());
			return toYaml(map);
		}
		if (value instanceof Map) {
			Map<String, Object> map = new LinkedHashMap<>();
			((Map<?, ?>) value).forEach((k, v) -> map.put(String.valueOf(k), toYaml(v)));
			return map;
		}
		if (value instanceof List) return ((List<?>) value).stream().map(YamlConfiguration::toYaml).collect(Collectors.toList());
		return value;
	}

	private static Object fromYaml(Object value) {
		if (value instanceof Map) {
			Map<String, Object> map = new LinkedHashMap<>();
			((Map<?, ?>) value).forEach((k, v) -> map.put(String.valueOf(k), fromYaml(v)));
			Object type = map.remove("==");
			if (type == null) return map;
			try {
				// Only a public map constructor is tried, unlike Bukkit, which also accepts static
				// deserialize or valueOf methods.
				return Class.forName((String) type).getConstructor(Map.class).newInstance(map);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		if (value instanceof List) return ((List<?>) value).stream().map(YamlConfiguration::fromYaml).collect(Collectors.toList());
		return value;
	}
}
