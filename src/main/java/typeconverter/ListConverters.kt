package typeconverter

import androidx.room.TypeConverter

object ListConverters {
    // Converter for storing a list as a single string
    @TypeConverter
    fun fromList(list: List<String>): String {
        // An element containing ';' comes back split into several.
        return list.joinToString(";")
    }

    @TypeConverter
    fun toList(value: String): List<String> {
        // Duplicates are dropped, and "" gives [""], not an empty list.
        return value.split(";").distinct()
    }
}
