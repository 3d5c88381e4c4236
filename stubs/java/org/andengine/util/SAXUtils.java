package org.andengine.util;

import org.xml.sax.Attributes;

/**
 * Stand-in for the engine's SAX helpers: reads a required attribute of an XML element.
 */
public class SAXUtils {
    public static String getAttributeOrThrow(final Attributes pAttributes, final String pName) {
        final String value = pAttributes.getValue(pName);
        if (value == null) {
            throw new IllegalArgumentException("No value found for attribute: '" + pName + "'");
        }
        return value;
    }

    public static int getIntAttributeOrThrow(final Attributes pAttributes, final String pName) {
        return Integer.parseInt(getAttributeOrThrow(pAttributes, pName));
    }
}
