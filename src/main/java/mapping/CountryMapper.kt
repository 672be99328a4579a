package mapping

import app.countrydata.CountryFileDto
import com.ixsatix.travel.enterprise.model.CountryModel
import com.ixsatix.travel.storage.mapper.StorageMapper

/** Maps a bundled country file to the country list; StorageModule binds CountryMapperImpl to it. */
interface CountryMapper : StorageMapper<CountryFileDto, List<CountryModel>>
