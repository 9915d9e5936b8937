// Stand-in for Bukkit's Vector.
package org.bukkit.util;

public class Vector {
	public double x, y, z;

	public Vector(final double x, final double y, final double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector add(final double dx, final double dy, final double dz) {
		return new Vector(x + dx, y + dy, z + dz);
	}

	/**
	 * Returns new; Bukkit's multiply mutates this.
	 */
	public Vector multiply(final double m) {
		return new Vector(x * m, y * m, z * m);
	}
}
