package filters;

import app.effects.EffectPresets;
import app.effects.FilterItem;

import com.BribeNor.FaceBlemishesRemoval.R;

/** The editor's filter chain and the effects it offers. */
public class FilterData {
    /** The chain the editor applies; its first item is the slot that takes the chosen effect. */
    public static FilterItem[] editFilters = {new FilterItem(R.drawable.photoeditor_filters, "Effect", "", true)};
    /**
     * The same array object as EffectPresets.FILTERS, so a change through either name shows in
     * both.
     */
    public static FilterItem[] effectFilters = EffectPresets.FILTERS;
}
