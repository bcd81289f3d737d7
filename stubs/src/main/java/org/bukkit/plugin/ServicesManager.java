// Stand-in for Bukkit's ServicesManager.
package org.bukkit.plugin;

import java.util.*;

public class ServicesManager {
	final Map<Class<?>, RegisteredServiceProvider<?>> providers = new HashMap<>();

	/**
	 * A second provider replaces the first; Bukkit keeps both, ranked by priority.
	 */
	public <T> void register(Class<T> service, T provider) { providers.put(service, new RegisteredServiceProvider<>(provider)); }
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) { return (RegisteredServiceProvider<T>) providers.get(service); }
}
