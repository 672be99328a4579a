/*
 * Orders country models by name through compareValues, which puts a null name first.
 */
package app.country

import app.model.CountryApplicationModel

class CountryNameComparator<T> : Comparator<CountryApplicationModel> {
    override fun compare(o1: CountryApplicationModel, o2: CountryApplicationModel) = compareValues(o1.name, o2.name)
}
