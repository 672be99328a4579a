/*
 * Holds the domains accepted for login as a list of strings.
 */
package com.ixsatix.travel.enterprise.model.authentication

data class LoginAcceptedDomainsModel(val acceptedDomains: List<String>)
