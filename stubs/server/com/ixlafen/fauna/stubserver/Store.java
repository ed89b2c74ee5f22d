/*
 * Stand-in for the app's GraphQL backend (app-server.example), which can't be had: the in-memory
 * data and the rules of that server as the app's operations imply them. Callers hold the store's
 * lock (StubServer runs every operation under it).
 */
package com.ixlafen.fauna.stubserver;

import com.ixlafen.fauna.CreateAddressInput;
import com.ixlafen.fauna.UserCreateInput;
import com.ixlafen.fauna.type.AnimalCreate;
import com.ixlafen.fauna.type.AnimalType;
import com.ixlafen.fauna.type.AnimalUpdate;
import com.ixlafen.fauna.type.Day;
import com.ixlafen.fauna.type.DischargeItemType;
import com.ixlafen.fauna.type.Gender;
import com.ixlafen.fauna.type.VaccineType;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.function.Predicate;

public class Store {

    /** A refused call: its message is the GraphQL error's message. */
    public static class Failure extends RuntimeException {
        public Failure(String message) {
            super(message);
        }
    }

    public static class User {
        public String id;
        public String name;
        public String phone;
        public String signature;
        public Household household;
        public Clinic clinic; // set for clinicians
    }

    public static class Household {
        public String id;
        public String name;
        public User primaryContact;
        public Address address;
        public final List<User> users = new ArrayList<>();
        public final List<Animal> animals = new ArrayList<>();
        public final List<Clinic> clinics = new ArrayList<>();
        public final List<Conversation> conversations = new ArrayList<>();
        public final List<Appointment> appointments = new ArrayList<>();
    }

    public static class Address {
        public String city;
        public String postalCode;
        public String street;
    }

    public static class Animal {
        public String id;
        public AnimalType type;
        public String name;
        public String dateOfBirth;
        public String identificationNumber;
        public String race;
        public Boolean sterilized;
        public String color;
        public Gender gender;
        public String insurancePolicyNumber;
        public Household household;
    }

    public static class Clinic {
        public String id;
        public String name;
        public Address address;
        public String emailAddress;
        public String phone;
        public final List<Map<String, Object>> openingHours = new ArrayList<>();
        public String logo;
        public final List<User> clinicians = new ArrayList<>();
    }

    public static class Appointment {
        public String id;
        public String startDateTime;
        public String endDateTime;
        public String updatedAt;
        public String content;
        public Clinic clinic;
    }

    public static class Conversation {
        public String id;
        public Household household;
        public Clinic clinic;
        public final List<Message> messages = new ArrayList<>();
        final List<Consumer<Message>> subscribers = new ArrayList<>();

        public List<User> getUsers() {
            List<User> users = new ArrayList<>(household.users);
            users.addAll(clinic.clinicians);
            return users;
        }
    }

    public static class Message {
        public String id;
        public User user;
        public String content;
        public String createdAt;
        public boolean partOfHousehold;
    }

    public static class Invitation {
        public String code;
        public User user;
        public Household household;
        public boolean redeemed;
    }

    public static class VaccinationCard {
        public Animal animal;
        public final List<Map<String, Object>> vaccinationNotes = new ArrayList<>();
        public User user;
        public Clinic clinic;

        public User getPrimaryContact() {
            return animal.household.primaryContact;
        }
    }

    public static class TiterTestCard {
        public User user;
        public final List<Map<String, Object>> titerTestNotes = new ArrayList<>();
        public Animal animal;
        public Clinic clinic;
        public String performedAt;
        public String expiresAt;
    }

    public static class DischargeNote {
        public String id;
        public String message;
        public String createdAt;
        public String sentAt;
        public final List<Map<String, Object>> dischargeNoteItems = new ArrayList<>();
        public Animal animal;
    }

    record Vaccine(String name, String batchNumber, int validYears, List<VaccineType> vaccineTypes) {
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Integer> counters = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Household> households = new HashMap<>();
    private final Map<String, Animal> animals = new HashMap<>();
    private final Map<String, Clinic> clinics = new LinkedHashMap<>();
    private final Map<String, Conversation> conversations = new HashMap<>();
    private final List<Invitation> invitations = new ArrayList<>();
    private final List<VaccinationCard> vaccinationCards = new ArrayList<>();
    private final List<TiterTestCard> titerTestCards = new ArrayList<>();
    private final List<DischargeNote> dischargeNotes = new ArrayList<>();
    private final Map<String, Vaccine> vaccines = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> loginCodes = new HashMap<>();
    /** phone -> last SMS text; read by tests from other threads. */
    final Map<String, String> smsOutbox = new ConcurrentHashMap<>();
    int minAndroidVersion;

    private String nextId(String kind) {
        return kind + "-" + counters.merge(kind, 1, Integer::sum);
    }

    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private void sms(String phone, String text) {
        smsOutbox.put(phone, text);
        System.out.println("SMS to " + phone + ": " + text);
    }

    private String freeCode(Predicate<String> taken) {
        String code;
        do {
            code = String.format("%04d", random.nextInt(10000));
        } while (taken.test(code));
        return code;
    }

    // ------------------------------------------------------------------ users and login

    User userByPhone(String phone) {
        return users.values().stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
    }

    private User newUser(String name, String phone) {
        User user = new User();
        user.id = nextId("user");
        user.name = name;
        user.phone = phone;
        users.put(user.id, user);
        return user;
    }

    /** The user a token names; a missing or unknown token is refused. */
    User caller(String token) {
        if (token == null || token.isEmpty()) throw new Failure("Not logged in");
        User user = tokens.get(token);
        if (user == null) throw new Failure("Unknown token");
        return user;
    }

    private Household householdOf(User caller) {
        if (caller.household == null) throw new Failure("User has no household");
        return caller.household;
    }

    boolean accessInvitationResend(String phone) {
        if (userByPhone(phone) == null) newUser(null, phone);
        String code = freeCode(c -> false);
        loginCodes.put(phone, code);
        sms(phone, "Your Fauna login code: " + code);
        return true;
    }

    String login(String phone, String accessCode) {
        String code = loginCodes.get(phone);
        if (code == null || !code.equals(accessCode)) throw new Failure("Wrong access code");
        loginCodes.remove(phone);
        String token = UUID.randomUUID().toString();
        tokens.put(token, userByPhone(phone));
        return token;
    }

    User userUpdate(User caller, String name, String phone) {
        User owner = userByPhone(phone);
        if (owner != null && owner != caller) throw new Failure("Phone number already in use");
        caller.name = name;
        caller.phone = phone;
        return caller;
    }

    User clinician(String id) {
        User user = users.get(id);
        if (user == null || user.clinic == null) throw new Failure("Unknown clinician");
        return user;
    }

    // ------------------------------------------------------------------ households and invitations

    private void join(User user, Household household) {
        if (user.household != null) user.household.users.remove(user);
        user.household = household;
        household.users.add(user);
    }

    private static Address address(CreateAddressInput input) {
        Address address = new Address();
        address.city = input.getCity();
        address.postalCode = input.getPostalCode();
        address.street = input.getStreet();
        return address;
    }

    Household createHousehold(User caller, String name, CreateAddressInput address) {
        Household household = new Household();
        household.id = nextId("household");
        household.name = name;
        household.address = address(address);
        household.primaryContact = caller;
        households.put(household.id, household);
        join(caller, household);
        return household;
    }

    Household updateHousehold(User caller, String id, String name, CreateAddressInput address) {
        Household household = households.get(id);
        if (household == null) throw new Failure("Unknown household: " + id);
        if (household != caller.household) throw new Failure("Not a member of household " + id);
        household.name = name;
        household.address = address(address);
        return household;
    }

    Invitation householdInviteUser(User caller, UserCreateInput userCreate) {
        if (userCreate == null) throw new Failure("userCreate is required");
        Household household = householdOf(caller);
        User invited = userByPhone(userCreate.getPhone());
        if (invited == null) invited = newUser(userCreate.getName(), userCreate.getPhone());
        Invitation invitation = new Invitation();
        invitation.code = freeCode(c -> invitations.stream().anyMatch(i -> !i.redeemed && i.code.equals(c)));
        invitation.user = invited;
        invitation.household = household;
        invitations.add(invitation);
        sms(invited.phone, "You are invited to the household " + household.name + " in Fauna. Invitation code: "
                + invitation.code);
        return invitation;
    }

    List<Invitation> householdInvitations(User caller) {
        return invitations.stream().filter(i -> !i.redeemed && i.household == caller.household).toList();
    }

    boolean invitationRedeem(User caller, String code) {
        Invitation invitation = invitations.stream()
                .filter(i -> !i.redeemed && i.user == caller && i.code.equals(code))
                .findFirst().orElseThrow(() -> new Failure("Wrong invitation code"));
        invitation.redeemed = true;
        join(caller, invitation.household);
        return true;
    }

    // ------------------------------------------------------------------ animals and vaccinations

    Animal createAnimal(User caller, AnimalCreate input) {
        Household household = householdOf(caller);
        Animal animal = new Animal();
        animal.id = nextId("animal");
        animal.household = household;
        animal.type = input.getType();
        animal.name = input.getName();
        animal.dateOfBirth = input.getDateOfBirth().value;
        animal.identificationNumber = input.getIdentificationNumber().value;
        animal.race = input.getRace().value;
        animal.sterilized = input.getSterilized().value;
        animal.color = input.getColor().value;
        animal.gender = input.getGender().value;
        animal.insurancePolicyNumber = input.getInsurancePolicyNumber().value;
        animals.put(animal.id, animal);
        household.animals.add(animal);
        return animal;
    }

    private Animal animalOf(User caller, String id) {
        Animal animal = animals.get(id);
        if (animal == null || animal.household != caller.household) throw new Failure("Unknown animal: " + id);
        return animal;
    }

    /** Changes only the fields the call names (sent keys); type is always sent. */
    Animal updateAnimal(User caller, AnimalUpdate input, Map<String, Object> sent) {
        Animal animal = animalOf(caller, input.getId());
        animal.type = input.getType();
        if (sent.containsKey("name")) animal.name = input.getName().value;
        if (sent.containsKey("dateOfBirth")) animal.dateOfBirth = input.getDateOfBirth().value;
        if (sent.containsKey("identificationNumber")) animal.identificationNumber = input.getIdentificationNumber().value;
        if (sent.containsKey("race")) animal.race = input.getRace().value;
        if (sent.containsKey("sterilized")) animal.sterilized = input.getSterilized().value;
        if (sent.containsKey("color")) animal.color = input.getColor().value;
        if (sent.containsKey("gender")) animal.gender = input.getGender().value;
        if (sent.containsKey("insurancePolicyNumber")) animal.insurancePolicyNumber = input.getInsurancePolicyNumber().value;
        return animal;
    }

    List<VaccinationCard> vaccinationCards(User caller) {
        return vaccinationCards.stream().filter(c -> c.animal.household == caller.household).toList();
    }

    List<TiterTestCard> titerTestCards(User caller) {
        return titerTestCards.stream().filter(c -> c.animal.household == caller.household).toList();
    }

    /** The vaccine of a barcode gives one note per vaccine type on the animal's card, signed by the clinician. */
    Map<String, Object> createBarcodeVaccinationNotes(User caller, String barcode, String userId, String animalId) {
        Vaccine vaccine = vaccines.get(barcode);
        if (vaccine == null) throw new Failure("Unknown barcode: " + barcode);
        User clinician = clinician(userId);
        Animal animal = animalOf(caller, animalId);
        VaccinationCard card = vaccinationCards.stream().filter(c -> c.animal == animal).findFirst().orElse(null);
        if (card == null) {
            card = new VaccinationCard();
            card.animal = animal;
            vaccinationCards.add(card);
        }
        card.user = clinician;
        card.clinic = clinician.clinic;
        OffsetDateTime performed = OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS);
        List<Map<String, Object>> notes = new ArrayList<>();
        for (VaccineType type : vaccine.vaccineTypes()) {
            Map<String, Object> note = new HashMap<>();
            note.put("vaccineType", type);
            note.put("batchNumber", vaccine.batchNumber());
            note.put("performedAt", performed.toString());
            note.put("expiresAt", performed.plusYears(vaccine.validYears()).toString());
            notes.add(note);
        }
        card.vaccinationNotes.addAll(notes);
        return Map.of("name", vaccine.name(), "vaccinationNotes", notes);
    }

    // ------------------------------------------------------------------ clinics, conversations, appointments, discharge notes

    List<Clinic> clinics() {
        return new ArrayList<>(clinics.values());
    }

    List<Conversation> conversations(User caller) {
        return caller.household == null ? List.of() : caller.household.conversations;
    }

    Conversation conversationOf(User caller, String id) {
        Conversation conversation = conversations.get(id);
        if (conversation == null || conversation.household != caller.household) {
            throw new Failure("Unknown conversation: " + id);
        }
        return conversation;
    }

    Message sendMessage(Conversation conversation, User user, String content, boolean partOfHousehold, String createdAt) {
        Message message = new Message();
        message.id = nextId("message");
        message.user = user;
        message.content = content;
        message.partOfHousehold = partOfHousehold;
        message.createdAt = createdAt;
        conversation.messages.add(message);
        for (Consumer<Message> subscriber : List.copyOf(conversation.subscribers)) subscriber.accept(message);
        return message;
    }

    List<Appointment> appointments(User caller) {
        if (caller.household == null) return List.of();
        return caller.household.appointments.stream()
                .sorted(Comparator.comparing(a -> a.startDateTime)).toList();
    }

    List<DischargeNote> dischargeNotes(User caller) {
        return dischargeNotes.stream().filter(n -> n.animal.household == caller.household).toList();
    }

    boolean androidVersionCheck(String version) {
        try {
            return Integer.parseInt(version.trim()) >= minAndroidVersion;
        } catch (NumberFormatException e) {
            throw new Failure("Invalid version: " + version);
        }
    }

    // ------------------------------------------------------------------ clinic-side actions (no app operation)

    private Household householdOfPhone(String phone) {
        User user = userByPhone(phone);
        if (user == null || user.household == null) throw new Failure("No household for phone " + phone);
        return user.household;
    }

    Message clinicMessage(String phone, String content) {
        Conversation conversation = householdOfPhone(phone).conversations.get(0);
        return sendMessage(conversation, conversation.clinic.clinicians.get(0), content, false, now());
    }

    Appointment addAppointment(String phone, String startDateTime, String endDateTime, String content) {
        Household household = householdOfPhone(phone);
        Appointment appointment = new Appointment();
        appointment.id = nextId("appointment");
        appointment.startDateTime = startDateTime;
        appointment.endDateTime = endDateTime;
        appointment.content = content;
        appointment.updatedAt = now();
        appointment.clinic = household.clinics.get(0);
        household.appointments.add(appointment);
        return appointment;
    }

    private DischargeNote dischargeNote(Animal animal, String message, String createdAt, String sentAt) {
        DischargeNote note = new DischargeNote();
        note.id = nextId("dischargeNote");
        note.animal = animal;
        note.message = message;
        note.createdAt = createdAt;
        note.sentAt = sentAt;
        dischargeNotes.add(note);
        return note;
    }

    DischargeNote addDischargeNote(String phone, String message, Map<DischargeItemType, String> items) {
        String now = now();
        DischargeNote note = dischargeNote(householdOfPhone(phone).animals.get(0), message, now, now);
        items.forEach((type, text) -> note.dischargeNoteItems.add(Map.of("type", type, "message", text)));
        return note;
    }

    // ------------------------------------------------------------------ seed data

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? List.of() : (List<Map<String, Object>>) value;
    }

    private static String str(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? null : value.toString();
    }

    @SuppressWarnings("unchecked")
    private static Address seedAddress(Object value) {
        Map<String, Object> map = (Map<String, Object>) value;
        return map == null ? null : address(new CreateAddressInput(map));
    }

    @SuppressWarnings("unchecked")
    void seed(Map<String, Object> seed) {
        minAndroidVersion = Integer.parseInt(str(seed, "minAndroidVersion"));
        for (Map<String, Object> c : list(seed, "clinics")) {
            Clinic clinic = new Clinic();
            clinic.id = str(c, "id");
            clinic.name = str(c, "name");
            clinic.address = seedAddress(c.get("address"));
            clinic.emailAddress = str(c, "emailAddress");
            clinic.phone = str(c, "phone");
            clinic.logo = str(c, "logo");
            for (Map<String, Object> o : list(c, "openingHours")) {
                clinic.openingHours.add(Map.of("day", Day.valueOf(str(o, "day")), "open", str(o, "open"),
                        "close", str(o, "close")));
            }
            for (Map<String, Object> u : list(c, "clinicians")) {
                User clinician = new User();
                clinician.id = str(u, "id");
                clinician.name = str(u, "name");
                clinician.phone = str(u, "phone");
                clinician.signature = str(u, "signature");
                clinician.clinic = clinic;
                users.put(clinician.id, clinician);
                clinic.clinicians.add(clinician);
            }
            clinics.put(clinic.id, clinic);
        }
        for (Map<String, Object> v : list(seed, "vaccines")) {
            List<VaccineType> types = ((List<Object>) v.get("vaccineTypes")).stream()
                    .map(t -> VaccineType.valueOf(t.toString())).toList();
            vaccines.put(str(v, "barcode"), new Vaccine(str(v, "name"), str(v, "batchNumber"),
                    Integer.parseInt(str(v, "validYears")), types));
        }
        for (Map<String, Object> h : list(seed, "households")) {
            List<Map<String, Object>> members = list(h, "users");
            User first = newUser(str(members.get(0), "name"), str(members.get(0), "phone"));
            Household household = createHousehold(first, str(h, "name"),
                    new CreateAddressInput((Map<String, Object>) h.get("address")));
            for (Map<String, Object> u : members.subList(1, members.size())) {
                join(newUser(str(u, "name"), str(u, "phone")), household);
            }
            Clinic clinic = clinics.get(str(h, "clinic"));
            if (clinic != null) {
                household.clinics.add(clinic);
                Conversation conversation = new Conversation();
                conversation.id = nextId("conversation");
                conversation.household = household;
                conversation.clinic = clinic;
                conversations.put(conversation.id, conversation);
                household.conversations.add(conversation);
                for (Map<String, Object> m : list(h, "messages")) {
                    boolean fromHousehold = Boolean.TRUE.equals(m.get("partOfHousehold"));
                    sendMessage(conversation, fromHousehold ? first : clinic.clinicians.get(0), str(m, "content"),
                            fromHousehold, str(m, "createdAt"));
                }
                for (Map<String, Object> a : list(h, "appointments")) {
                    addAppointment(first.phone, str(a, "startDateTime"), str(a, "endDateTime"), str(a, "content"))
                            .updatedAt = str(a, "updatedAt");
                }
            }
            for (Map<String, Object> a : list(h, "animals")) {
                Map<String, Object> typed = new HashMap<>(a);
                typed.put("type", AnimalType.valueOf(str(a, "type")));
                if (a.get("gender") != null) typed.put("gender", Gender.valueOf(str(a, "gender")));
                Animal animal = createAnimal(first, new AnimalCreate(typed));
                for (Map<String, Object> t : list(a, "titerTestCards")) {
                    TiterTestCard card = new TiterTestCard();
                    card.animal = animal;
                    card.user = clinician(str(t, "clinician"));
                    card.clinic = card.user.clinic;
                    card.performedAt = str(t, "performedAt");
                    card.expiresAt = str(t, "expiresAt");
                    for (Map<String, Object> n : list(t, "notes")) {
                        card.titerTestNotes.add(Map.of("vaccineType", VaccineType.valueOf(str(n, "vaccineType")),
                                "protected", Boolean.TRUE.equals(n.get("protected"))));
                    }
                    titerTestCards.add(card);
                }
                for (Map<String, Object> d : list(a, "dischargeNotes")) {
                    DischargeNote note = dischargeNote(animal, str(d, "message"), str(d, "createdAt"), str(d, "sentAt"));
                    for (Map<String, Object> i : list(d, "items")) {
                        note.dischargeNoteItems.add(Map.of("type", DischargeItemType.valueOf(str(i, "type")),
                                "message", str(i, "message")));
                    }
                }
            }
        }
    }
}
