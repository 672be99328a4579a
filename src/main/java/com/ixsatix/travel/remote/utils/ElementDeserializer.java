/*
 * Gson deserializer with two behaviours chosen by the mode given at construction. Mode 0 reads a
 * JSON object's "type" string, maps it through ElementType and EnumSwitchMaps to one concrete
 * UiElement subclass, and lets a fresh Gson build that subclass. Any other mode parses the
 * element's string as a date-time and keeps its offset. In mode 0, failures inside the lookup and
 * parse are logged and yield null, while the date path lets parse errors propagate.
 */
package com.ixsatix.travel.remote.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

import org.joda.time.format.DateTimeFormat;

import app.content.elements.AlertElement;
import app.content.elements.BannerElement;
import app.content.elements.ButtonElement;
import app.content.elements.DividerElement;
import app.content.elements.ElementType;
import app.content.elements.GridElement;
import app.content.elements.HeaderElement;
import app.content.elements.IconElement;
import app.content.elements.ImageElement;
import app.content.elements.ListElement;
import app.content.elements.ParagraphElement;
import app.content.elements.RadialRatingElement;
import app.content.elements.ScaleRatingElement;
import app.content.elements.SearchBarElement;
import app.content.elements.SpacingElement;
import app.content.elements.TabBarElement;
import app.content.elements.TagElement;
import app.content.elements.TitleElement;
import app.content.elements.UiElement;
import app.content.elements.VerticalStackElement;

import kotlin.NoWhenBranchMatchedException;

import logging.Logger;

/**
 * Mode 0 deserializes a {@link UiElement} by its "type" field; any other mode parses a date-time.
 */
public final class ElementDeserializer implements JsonDeserializer {
    public final int mode;

    public ElementDeserializer(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object deserialize(final JsonElement jsonElement, final Type type, final JsonDeserializationContext jsonDeserializationContext) {
        switch (mode) {
            case 0: {
                // A null element, a missing "type" field, or a null result from fromTypeName all
                // leave fromTypeName null, which the switch below routes to -1.
                final JsonObject jsonObject = (jsonElement != null) ? jsonElement.getAsJsonObject() : null;
                final JsonElement typeElement = (jsonObject != null) ? jsonObject.get("type") : null;
                final String s = (typeElement != null) ? typeElement.getAsString() : null;
                final ElementType fromTypeName = (s != null) ? ElementType.Companion.fromTypeName(s) : null;
                UiElement uiElement = null;
                try {
                    Class<?> clazz = null;
                    // A null type is sent to -1 explicitly because calling ordinal() on null would
                    // throw. Any mapped value outside 1..18 and -1 reaches default and throws
                    // NoWhenBranchMatchedException. The catch below turns that into a logged null
                    // result.
                    switch (fromTypeName == null ? -1 : EnumSwitchMaps.elementTypeMap[fromTypeName.ordinal()]) {
                        case 1: {
                            clazz = BannerElement.class;
                            break;
                        }
                        case 2: {
                            clazz = DividerElement.class;
                            break;
                        }
                        case 3: {
                            clazz = HeaderElement.class;
                            break;
                        }
                        case 4: {
                            clazz = ImageElement.class;
                            break;
                        }
                        case 5: {
                            clazz = ListElement.class;
                            break;
                        }
                        case 6: {
                            clazz = ParagraphElement.class;
                            break;
                        }
                        case 7: {
                            clazz = TabBarElement.class;
                            break;
                        }
                        case 8: {
                            clazz = TitleElement.class;
                            break;
                        }
                        case 9: {
                            clazz = GridElement.class;
                            break;
                        }
                        case 10: {
                            clazz = TagElement.class;
                            break;
                        }
                        case 11: {
                            clazz = VerticalStackElement.class;
                            break;
                        }
                        case 12: {
                            clazz = IconElement.class;
                            break;
                        }
                        case 13: {
                            clazz = SearchBarElement.class;
                            break;
                        }
                        case 14: {
                            clazz = AlertElement.class;
                            break;
                        }
                        case 15: {
                            clazz = SpacingElement.class;
                            break;
                        }
                        case 16: {
                            clazz = ButtonElement.class;
                            break;
                        }
                        case 17: {
                            clazz = RadialRatingElement.class;
                            break;
                        }
                        case 18: {
                            clazz = ScaleRatingElement.class;
                            break;
                        }
                        // No usable type: clazz stays null, and the fromJson call below still runs
                        // inside the try with a null class.
                        case -1: {
                            clazz = null;
                            break;
                        }
                        default: {
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                    // A new Gson is built on every call. Registering this deserializer for
                    // UiElement lets nested fields declared as UiElement inside the chosen
                    // subclass be resolved by their own "type" in the same way.
                    final GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeAdapter(UiElement.class, new ElementDeserializer(0));
                    // Parsing straight into the concrete clazz, rather than UiElement.class, keeps
                    // this top-level object from being handed back to this same deserializer
                    // again.
                    uiElement = (UiElement) builder.create().fromJson(jsonObject, clazz);
                } catch (Exception ex) {
                    Logger.debug("EmburseServiceFactory.makeGson() called with: e = [" + ex + "]");
                    Logger.logException(ex);
                }
                if (uiElement == null) {
                    // s is logged so the message shows which type name failed; it is null when no
                    // type name was read.
                    Logger.error("serialized element is null: " + s);
                }
                return uiElement;
            }
            default: {
                // withOffsetParsed keeps the offset written in the text, so a value ending in
                // +0200 yields a +02:00 zone instead of the default zone. A null jsonElement, or a
                // string that does not match the pattern, throws here because this branch has no
                // catch.
                return DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").withOffsetParsed().parseDateTime(jsonElement.getAsString());
            }
        }
    }
}
