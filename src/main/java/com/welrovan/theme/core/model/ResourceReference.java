/*
 * Holds a resource reference string and maps @drawable/ or @raw/ forms to file paths; the
 * inherited int value stays zero.
 */
package com.welrovan.theme.core.model;

public class ResourceReference extends NamedValue {
	public ResourceReference(String name, String value) {
		this.name = name;
		this.reference = value;
	}

	public String getDrawablePath() {
		if (reference == null || reference.indexOf("@drawable/") == -1) {
			return null;
		}

		// @drawable/xxxx => res/drawable-xhdpi/xxxx.png
		return "res/drawable-xhdpi/" + reference.substring("@drawable/".length()) + ".png";
	}

	public String getRawPath() {
		if (reference == null || reference.indexOf("@raw/") == -1) {
			return null;
		}

		// @raw/xxxx => res/raw/xxxx.png
		return "res/" + reference.substring(1) + ".png";
	}

	public String reference;
}
