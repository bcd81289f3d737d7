// Stand-in for Bukkit's Material, by block id.
package org.bukkit;

public enum Material {
	ICE(79), CACTUS(81), PUMPKIN(86), THIN_GLASS(102);

	final int id;

	Material(int id) { this.id = id; }

	public static Material getMaterial(int id) {
		for (Material m : values()) if (m.id == id) return m;
		return null;
	}
}
