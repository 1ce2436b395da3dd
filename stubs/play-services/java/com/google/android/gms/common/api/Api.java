/*
 * Stand-in for Google Play services' com.google.android.gms.common.api.Api.
 * Play services need the Google Play services app on a device, so this project carries a plain stand-in.
 * Names a service that GoogleApiClient.Builder.addApi takes (LocationServices.API, Places.GEO_DATA_API, ...).
 * The stand-in client offers every service, so an Api carries nothing.
 */
package com.google.android.gms.common.api;

public final class Api {
}
