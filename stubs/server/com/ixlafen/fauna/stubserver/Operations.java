/*
 * Stand-in for the app's GraphQL backend (app-server.example), which can't be had: the schema of
 * stubs/server/schema.graphqls wired to the in-memory Store with graphql-java. Arguments are read
 * through the app's own root-level *Args / *Input records; the schema's enums are the app's
 * com.ixlafen.fauna.type enums.
 */
package com.ixlafen.fauna.stubserver;

import com.ixlafen.fauna.MutationAccessInvitationResendArgs;
import com.ixlafen.fauna.MutationCreateAnimalArgs;
import com.ixlafen.fauna.MutationCreateHouseholdArgs;
import com.ixlafen.fauna.MutationHouseholdInviteUserArgs;
import com.ixlafen.fauna.MutationLoginArgs;
import com.ixlafen.fauna.MutationSendMessageArgs;
import com.ixlafen.fauna.MutationUpdateAnimalArgs;
import com.ixlafen.fauna.MutationUpdateHouseholdArgs;
import com.ixlafen.fauna.MutationUserUpdateArgs;
import com.ixlafen.fauna.QueryAndroidVersionCheckArgs;
import com.ixlafen.fauna.SubscriptionConversationUpdateArgs;
import com.ixlafen.fauna.type.AnimalType;
import com.ixlafen.fauna.type.Day;
import com.ixlafen.fauna.type.DischargeItemType;
import com.ixlafen.fauna.type.Gender;
import com.ixlafen.fauna.type.VaccineType;
import graphql.GraphQL;
import graphql.GraphqlErrorBuilder;
import graphql.execution.DataFetcherExceptionHandler;
import graphql.execution.DataFetcherExceptionHandlerResult;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.idl.NaturalEnumValuesProvider;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

class Operations {

    /** Key of the caller's raw token in the GraphQL context. */
    static final String TOKEN = "authorization";

    private final Store store;
    /** Delivers subscription events one by one, outside the call that caused them. */
    private final Executor events;

    Operations(Store store, Executor events) {
        this.store = store;
        this.events = events;
    }

    private Store.User caller(DataFetchingEnvironment env) {
        return store.caller(env.getGraphQlContext().get(TOKEN));
    }

    /** A fetcher for the logged-in caller. */
    private interface CallerFetcher {
        Object get(Store.User caller, DataFetchingEnvironment env);
    }

    private DataFetcher<Object> withCaller(CallerFetcher fetcher) {
        return env -> fetcher.get(caller(env), env);
    }

    GraphQL build(Path schemaFile) {
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .type("Query", t -> t
                        .dataFetcher("me", withCaller((caller, env) -> caller))
                        .dataFetcher("appointments", withCaller((caller, env) -> store.appointments(caller)))
                        .dataFetcher("clinics", env -> store.clinics())
                        .dataFetcher("conversations", withCaller((caller, env) -> store.conversations(caller)))
                        .dataFetcher("vaccinationCards", withCaller((caller, env) -> store.vaccinationCards(caller)))
                        .dataFetcher("titerTestCards", withCaller((caller, env) -> store.titerTestCards(caller)))
                        .dataFetcher("getBarcodeClinician", withCaller((caller, env) ->
                                store.clinician(env.getArgument("id"))))
                        .dataFetcher("androidVersionCheck", env ->
                                store.androidVersionCheck(new QueryAndroidVersionCheckArgs(env.getArguments()).getVersion()))
                        .dataFetcher("dischargeNotesHousehold", withCaller((caller, env) -> store.dischargeNotes(caller)))
                        .dataFetcher("householdInvitations", withCaller((caller, env) ->
                                store.householdInvitations(caller))))
                .type("Mutation", t -> t
                        .dataFetcher("accessInvitationResend", env -> store.accessInvitationResend(
                                new MutationAccessInvitationResendArgs(env.getArguments()).getPhone()))
                        .dataFetcher("login", env -> {
                            var login = new MutationLoginArgs(env.getArguments()).getLogin();
                            if (login == null) throw new Store.Failure("login is required");
                            return Map.of("token", store.login(login.getPhone(), login.getAccessCode()));
                        })
                        .dataFetcher("userUpdate", withCaller((caller, env) -> {
                            var contact = new MutationUserUpdateArgs(env.getArguments()).getUserUpdateContact();
                            return store.userUpdate(caller, contact.getName(), contact.getPhone());
                        }))
                        .dataFetcher("createAnimal", withCaller((caller, env) ->
                                store.createAnimal(caller, new MutationCreateAnimalArgs(env.getArguments()).getAnimal())))
                        .dataFetcher("updateAnimal", withCaller((caller, env) ->
                                store.updateAnimal(caller, new MutationUpdateAnimalArgs(env.getArguments()).getAnimal(),
                                        env.getArgument("animal"))))
                        .dataFetcher("createHousehold", withCaller((caller, env) -> {
                            var args = new MutationCreateHouseholdArgs(env.getArguments());
                            return store.createHousehold(caller, args.getName(), args.getAddress());
                        }))
                        .dataFetcher("updateHousehold", withCaller((caller, env) -> {
                            var args = new MutationUpdateHouseholdArgs(env.getArguments());
                            return store.updateHousehold(caller, (String) args.getId(), args.getName(), args.getAddress());
                        }))
                        .dataFetcher("householdInviteUser", withCaller((caller, env) ->
                                store.householdInviteUser(caller,
                                        new MutationHouseholdInviteUserArgs(env.getArguments()).getUserCreate())))
                        .dataFetcher("invitationRedeem", withCaller((caller, env) ->
                                store.invitationRedeem(caller, env.getArgument("code"))))
                        .dataFetcher("sendMessage", withCaller((caller, env) -> {
                            var args = new MutationSendMessageArgs(env.getArguments());
                            Store.Conversation conversation = store.conversationOf(caller, (String) args.getConversationId());
                            return store.sendMessage(conversation, caller, args.getContent(), true, Store.now());
                        }))
                        .dataFetcher("createBarcodeVaccinationNotes", withCaller((caller, env) -> {
                            Map<String, Object> input = env.getArgument("createBarcodeVaccinationNotesInput");
                            return store.createBarcodeVaccinationNotes(caller, (String) input.get("barcode"),
                                    (String) input.get("userId"), (String) input.get("animalId"));
                        })))
                .type("Subscription", t -> t
                        .dataFetcher("conversationUpdate", withCaller((caller, env) -> updates(store.conversationOf(
                                caller, (String) new SubscriptionConversationUpdateArgs(env.getArguments()).getId())))))
                .type("AnimalType", t -> t.enumValues(new NaturalEnumValuesProvider<>(AnimalType.class)))
                .type("Gender", t -> t.enumValues(new NaturalEnumValuesProvider<>(Gender.class)))
                .type("Day", t -> t.enumValues(new NaturalEnumValuesProvider<>(Day.class)))
                .type("VaccineType", t -> t.enumValues(new NaturalEnumValuesProvider<>(VaccineType.class)))
                .type("DischargeItemType", t -> t.enumValues(new NaturalEnumValuesProvider<>(DischargeItemType.class)))
                .build();
        var schema = new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(schemaFile.toFile()), wiring);
        return GraphQL.newGraphQL(schema).defaultDataFetcherExceptionHandler(errors).build();
    }

    /** A refusal's message as the error message (graphql-java would prefix it with the path). */
    private static final DataFetcherExceptionHandler errors = params -> {
        Throwable e = params.getException();
        if (e instanceof CompletionException && e.getCause() != null) e = e.getCause();
        String message = e instanceof Store.Failure ? e.getMessage() : e.toString();
        return CompletableFuture.completedFuture(DataFetcherExceptionHandlerResult.newResult(
                GraphqlErrorBuilder.newError().message(message).path(params.getPath())
                        .location(params.getSourceLocation()).build()).build());
    };

    /** The new messages of a conversation, from subscribe until cancel. */
    private Publisher<Store.Message> updates(Store.Conversation conversation) {
        return subscriber -> {
            boolean[] cancelled = {false};
            Consumer<Store.Message> listener = message -> events.execute(() -> {
                synchronized (store) {
                    if (!cancelled[0]) subscriber.onNext(message);
                }
            });
            subscriber.onSubscribe(new Subscription() {
                @Override
                public void request(long n) {
                }

                @Override
                public void cancel() {
                    synchronized (store) {
                        cancelled[0] = true;
                        conversation.subscribers.remove(listener);
                    }
                }
            });
            conversation.subscribers.add(listener);
        };
    }
}
