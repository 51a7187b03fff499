// Stand-in for Bukkit's Vector: a direction or speed in three dimensions.
package org.bukkit.util;

import java.util.Locale;

public class Vector implements Cloneable {
	private double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }

	public Vector setY(double y) {
		this.y = y;
		return this;
	}

	public Vector add(Vector v) { return set(x + v.x, y + v.y, z + v.z); }
	public Vector subtract(Vector v) { return set(x - v.x, y - v.y, z - v.z); }
	public Vector multiply(double m) { return set(x * m, y * m, z * m); }
	public Vector normalize() { return multiply(1 / Math.sqrt(x * x + y * y + z * z)); }

	private Vector set(double nx, double ny, double nz) {
		x = nx;
		y = ny;
		z = nz;
		return this;
	}

	@Override
	public Vector clone() { return new Vector(x, y, z); }

	/**
	 * Two decimals separated by spaces, whereas Bukkit prints full values separated by commas.
	 */
	@Override
	public String toString() { return String.format(Locale.ROOT, "%.2f %.2f %.2f", x, y, z); }
}
