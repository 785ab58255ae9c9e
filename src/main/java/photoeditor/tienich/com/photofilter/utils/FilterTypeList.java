package photoeditor.tienich.com.photofilter.utils;

import com.effects.library.helper.FilterType;

import java.util.Arrays;
import java.util.List;

/**
 * The effects the effects screen offers, in the order of its strip.
 */
public class FilterTypeList {
    public static final List<FilterType> filterTypes = Arrays.asList(FilterType.values());
}
