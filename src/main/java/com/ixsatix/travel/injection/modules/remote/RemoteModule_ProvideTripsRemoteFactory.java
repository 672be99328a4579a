/*
 * Builds a TripsRemoteDatastore by handing seven dependencies to RemoteModule.provideTripsRemote.
 * The instance keeps one Provider per dependency, and get() pulls a value from each and passes
 * them to the static provideTripsRemote. That method calls the module, passes the result to c.c
 * and returns it. Nothing is cached here, so every get() calls the module again, and whether any
 * dependency is shared depends only on the providers supplied.
 */
package com.ixsatix.travel.injection.modules.remote;

import place.mapper.PlaceCategoryMapper;

import android.content.Context;

import com.ixsatix.travel.enterprise.repository.trips.TripsRemoteDatastore;
import com.ixsatix.travel.remote.RoadmapService;

import app.util.c;

import javax.inject.Provider;

import app.trip.convert.AddressRequestMapper;
import app.trip.convert.PublicTransportUiMapper;
import app.trip.convert.TripResponseMapper;

import requests.RequestDefaults;

/**
 * Declared against the raw Provider type, so callers that see only the interface get Object from
 * get(); the TripsRemoteDatastore return type below narrows that.
 */
public final class RemoteModule_ProvideTripsRemoteFactory implements Provider {
    /**
     * The module that does the actual construction; it is not null-checked here, so a null module
     * only fails once get() runs.
     */
    private final RemoteModule module;

    private final Provider<Context> contextProvider;

    private final Provider<RoadmapService> serviceProvider;

    private final Provider<TripResponseMapper> tripsMapperProvider;

    private final Provider<AddressRequestMapper> addressRequestMapperProvider;

    /**
     * Supplies the RequestDefaults value that the module receives as its fifth argument.
     */
    private final Provider<RequestDefaults> amenitiesMapperProvider;

    private final Provider<PlaceCategoryMapper> placeCategoryMapperProvider;

    private final Provider<PublicTransportUiMapper> prireTroRequestMapperProvider;

    public RemoteModule_ProvideTripsRemoteFactory(RemoteModule module,
            Provider<Context> contextProvider, Provider<RoadmapService> serviceProvider,
            Provider<TripResponseMapper> tripsMapperProvider,
            Provider<AddressRequestMapper> addressRequestMapperProvider,
            Provider<RequestDefaults> amenitiesMapperProvider,
            Provider<PlaceCategoryMapper> placeCategoryMapperProvider,
            Provider<PublicTransportUiMapper> prireTroRequestMapperProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.tripsMapperProvider = tripsMapperProvider;
        this.addressRequestMapperProvider = addressRequestMapperProvider;
        this.amenitiesMapperProvider = amenitiesMapperProvider;
        this.placeCategoryMapperProvider = placeCategoryMapperProvider;
        this.prireTroRequestMapperProvider = prireTroRequestMapperProvider;
    }

    /**
     * Static equivalent of the constructor, taking the same arguments in the same order; no
     * provider is called yet.
     */
    public static RemoteModule_ProvideTripsRemoteFactory create(RemoteModule module,
            Provider<Context> contextProvider, Provider<RoadmapService> serviceProvider,
            Provider<TripResponseMapper> tripsMapperProvider,
            Provider<AddressRequestMapper> addressRequestMapperProvider,
            Provider<RequestDefaults> amenitiesMapperProvider,
            Provider<PlaceCategoryMapper> placeCategoryMapperProvider,
            Provider<PublicTransportUiMapper> prireTroRequestMapperProvider) {
        return new RemoteModule_ProvideTripsRemoteFactory(module, contextProvider, serviceProvider, tripsMapperProvider, addressRequestMapperProvider, amenitiesMapperProvider, placeCategoryMapperProvider, prireTroRequestMapperProvider);
    }

    /**
     * Lets a caller that already holds concrete values build the datastore without providers; the
     * arguments reach the module in the order they arrive here.
     */
    public static TripsRemoteDatastore provideTripsRemote(RemoteModule instance, Context context,
            RoadmapService service, TripResponseMapper tripsMapper,
            AddressRequestMapper addressRequestMapper, RequestDefaults amenitiesMapper,
            PlaceCategoryMapper placeCategoryMapper,
            PublicTransportUiMapper prireTroRequestMapper) {
        TripsRemoteDatastore datastore = instance.provideTripsRemote(context, service, tripsMapper, addressRequestMapper, amenitiesMapper, placeCategoryMapper, prireTroRequestMapper);
        c.c(datastore);
        return datastore;
    }

    @Override
    public TripsRemoteDatastore get() {
        // Java evaluates arguments left to right, so the seven providers are resolved in field
        // order before the module is called; if any get() throws, the later providers are not
        // asked and the module is never called.
        return provideTripsRemote(module, contextProvider.get(), serviceProvider.get(), tripsMapperProvider.get(), addressRequestMapperProvider.get(), amenitiesMapperProvider.get(), placeCategoryMapperProvider.get(), prireTroRequestMapperProvider.get());
    }
}
