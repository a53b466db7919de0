/*
 * Gson adapter that stores a value as a wrapper object with two members. The "type" member holds
 * the fully qualified name of the value's runtime class. The "data" member holds the value
 * serialized as that class. Reading looks up the class by its name and decodes "data" as that
 * class, so both directions must use the same two member names.
 */
package com.fennorio.onemorebrick.serialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

final class InterfaceAdapter<T> implements JsonSerializer<T>, JsonDeserializer<T> {

   public InterfaceAdapter() {
   }

   /**
    * Turns a missing member into a JsonParseException with the member's name, so a malformed
    * wrapper fails here rather than with a null later.
    */
   public static JsonElement getMember(JsonObject parent, String memberName) {
      JsonElement jsonElement = parent.get(memberName);
      if (jsonElement == null) {
         throw new JsonParseException("no '" + memberName + "' member found in what was expected to be an interface wrapper");
      } else {
         return jsonElement;
      }
   }

   // Wraps the value together with its concrete class name so it can be restored later.
   @Override
   public JsonObject serialize(T object, Type declaredType, JsonSerializationContext context) {
      JsonObject wrapper = new JsonObject();
      Class<?> clazz = object.getClass();
      wrapper.add("type", new JsonPrimitive(clazz.getName()));
      // Passing the runtime class rather than declaredType makes Gson write the concrete class's
      // own fields.
      wrapper.add("data", context.serialize(object, clazz));
      return wrapper;
   }

   @Override
   public T deserialize(JsonElement elem, Type declaredType, JsonDeserializationContext context) throws JsonParseException {
      // An element that is not a JSON object fails at this cast with ClassCastException, not
      // JsonParseException.
      JsonObject wrapper = (JsonObject)elem;
      JsonElement typeElem = getMember(wrapper, "type");
      JsonElement dataElem = getMember(wrapper, "data");

      Class<?> clazz;
      try {
         // Class.forName needs the exact stored name, so if a serialized class is renamed or
         // moved, wrappers naming it fail here with JsonParseException.
         clazz = Class.forName(typeElem.getAsString());
      } catch (ClassNotFoundException e) {
         throw new JsonParseException(e);
      }

      return context.deserialize(dataElem, clazz);
   }
}
