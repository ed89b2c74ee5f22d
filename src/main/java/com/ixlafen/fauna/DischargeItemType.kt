package com.ixlafen.fauna

enum class DischargeItemType(val label: String) {
    Behaviour("BEHAVIOUR"),
    Eye("EYE"),
    Ear("EAR"),
    Mouth("MOUTH"),
    Heart("HEART"),
    Tail("TAIL"),
    BellyButton("BELLY_BUTTON"),
    Skin("SKIN"),
    Genitals("GENITALS"),
    AnalGlands("ANAL_GLANDS"),
    Paw("PAW"),
    Joint("JOINT"),
    Movement("MOVEMENT"),
    Weight("WEIGHT"),
    Vaccine("VACCINE"),
    Medicine("MEDICINE"),
    FollowUp("FOLLOW_UP");

    companion object {
        @JvmStatic
        fun valueOfLabel(label: String): DischargeItemType? {
            return entries.firstOrNull { it.label == label }
        }
    }
}
