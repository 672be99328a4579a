package com.ixsatix.travel.remote.utils;

import app.content.elements.ElementType;

/**
 * The ordinal-to-case tables of the enum switches in this package (what Kotlin's WhenMappings
 * holds): each constant maps to the case number of its branch, 0 for a constant with no branch.
 */
final class EnumSwitchMaps {

    /** ElementDeserializer's element switch: cases 1-18 in the order the switch lists them. */
    static final int[] elementTypeMap = new int[ElementType.values().length];

    static {
        elementTypeMap[ElementType.Banners.ordinal()] = 1;
        elementTypeMap[ElementType.Divider.ordinal()] = 2;
        elementTypeMap[ElementType.Header.ordinal()] = 3;
        elementTypeMap[ElementType.Image.ordinal()] = 4;
        elementTypeMap[ElementType.List.ordinal()] = 5;
        elementTypeMap[ElementType.Paragraph.ordinal()] = 6;
        elementTypeMap[ElementType.TabBar.ordinal()] = 7;
        elementTypeMap[ElementType.Title.ordinal()] = 8;
        elementTypeMap[ElementType.Grid.ordinal()] = 9;
        elementTypeMap[ElementType.Tag.ordinal()] = 10;
        elementTypeMap[ElementType.VerticalStack.ordinal()] = 11;
        elementTypeMap[ElementType.Icon.ordinal()] = 12;
        elementTypeMap[ElementType.SearchBar.ordinal()] = 13;
        elementTypeMap[ElementType.Alert.ordinal()] = 14;
        elementTypeMap[ElementType.Spacing.ordinal()] = 15;
        elementTypeMap[ElementType.Button.ordinal()] = 16;
        elementTypeMap[ElementType.RadialRating.ordinal()] = 17;
        elementTypeMap[ElementType.ScaleRating.ordinal()] = 18;
    }

    private EnumSwitchMaps() {
    }
}
