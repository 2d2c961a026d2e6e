/*
 * Describes one archive for import or export: its export path, its import file path, an icon
 * Drawable and unSize, stored as a long. Every field is only stored and returned, with no checks
 * or derived values.
 */
package com.norvinor.market.data.entity;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class ZipModel implements Serializable {

	private String ExportPath;
	private Drawable icon;
	
	private String ImportFilePath;
	private long unSize;

	public String getExportPath() {
		return ExportPath;
	}

	public Drawable getIcon() {
		return icon;
	}

	public String getImportFilePath() {
		return ImportFilePath;
	}

	public long getUnSize() {
		return unSize;
	}

	public void setExportPath(String exportPath) {
		ExportPath = exportPath;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void setImportFilePath(String importFilePath) {
		ImportFilePath = importFilePath;
	}

	public void setUnSize(long unSize) {
		this.unSize = unSize;
	}

}
