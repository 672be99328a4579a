package testing

import com.google.gson.JsonParser
import org.joda.time.LocalDate
import travelstub.BackendStub

/** A trip of [user] on the backend, [startIn] days from today, three days long with a hotel stay from its first day (if [withHotel]). */
fun tripOnBackend(user: BackendStub.User, id: String, name: String, startIn: Int, withHotel: Boolean = true) {
    val start = LocalDate.now().plusDays(startIn)
    user.trips[id] = JsonParser.parseString(
        """{"id":"$id","name":"$name","startDate":"${start}T00:00:00+0000","endDate":"${start.plusDays(2)}T23:00:00+0000"}"""
    ).asJsonObject
    if (withHotel) user.tripItems["$id-hotel"] = JsonParser.parseString(
        """{"id":"$id-hotel","type":"hotel","dateTimeStart":"${start}T15:00:00+0000","dateTimeEnd":"${start.plusDays(2)}T11:00:00+0000",
           "startLocation":{"latitude":38.71,"longitude":-9.14},"endLocation":{"latitude":38.71,"longitude":-9.14},
           "isPassive":false,"isRemovable":true,"data":{"name":"Hotel Tejo","city":"Lisbon"}}"""
    ).asJsonObject
}
