/*
 * Describes one preset: an icon, a label, a command template and, for adjustable presets, a slider
 * range whose currentValue getCommand substitutes into the template. The three constructors choose
 * the kind of preset, which getCommand later tells apart by the beautify flag and by whether
 * default, min and max are all zero.
 */
package app.effects;

import android.text.TextUtils;

public class FilterItem {

	public FilterItem(int iconRes, String label, String formatTemplate, float currentDefaultValue, float minValue, float maxValue) {
		this.iconRes = iconRes;
		this.label = label;
		this.formatTemplate = formatTemplate;
		this.defaultValue = currentDefaultValue;
		this.currentValue = currentDefaultValue;
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	/**
	 * Chains to the ranged constructor with all zeros, which getCommand reads as "use the template
	 * as is".
	 */
	public FilterItem(int iconRes, String label, String formatTemplate, boolean enabled) {
		this(iconRes, label, formatTemplate, 0, 0, 0);
		this.enabled = enabled;
	}

	/**
	 * Starts with a null template, so getCommand returns an empty string until setImagePath
	 * supplies one.
	 */
	public FilterItem(int iconRes, String label, boolean beautify) {
		this(iconRes, label, null, 1, 0, 1);
		this.beautify = beautify;
	}


	public String getCommand() {
		if(formatTemplate==null) {
			return "";
		}
		if(beautify || (defaultValue==0&&minValue==0&&maxValue==0)) {
			return formatTemplate;
		}
		if(formatTemplate.contains("vignette")) {
			if(currentValue==defaultValue) {
				return String.format(formatTemplate, 1f, currentValue);
			}
			// Away from the default, the first vignette slot is fixed at 0.3 and only the second
			// follows the slider.
			return String.format(formatTemplate, 0.3f, currentValue);
		} else {
			return String.format(formatTemplate, currentValue);
		}
	}

	public void reset() {
		currentValue = defaultValue;
	}

	public void setConfig(String config) {
		formatTemplate = config;
	}

	/** The filter's strength goes back to full. */
	public void resetIntensity() {
		intensity = defaultIntensity;
	}

	public void setImagePath(String path) {
		if(beautify) {
			if(!TextUtils.isEmpty(path)) {
				formatTemplate = "@beautify face 1 480 640 " + path;
			} else {
				formatTemplate = path;
			}
		}
	}

	public int iconRes;
	public String label;
	public float defaultValue;
	public float currentValue;
	public float minValue;
	public float maxValue;
	public boolean enabled = true;
	public boolean beautify;
	private String formatTemplate;
	/** How strongly the filter is applied, from minIntensity to maxIntensity. */
	public float intensity = 1f;
	public float defaultIntensity = 1f;
	public float minIntensity = 0f;
	public float maxIntensity = 1f;
	public Object params;
}
