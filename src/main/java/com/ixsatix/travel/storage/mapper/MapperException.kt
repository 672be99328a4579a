/*
 * Plain Exception subclass that carries only a message string.
 */
package com.ixsatix.travel.storage.mapper

class MapperException(message: String) : Exception(message)
