// Stand-in for a registered service.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {
	final T provider;

	RegisteredServiceProvider(T provider) { this.provider = provider; }

	public T getProvider() { return provider; }
}
