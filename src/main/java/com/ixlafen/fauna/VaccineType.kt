package com.ixlafen.fauna

import kotlin.jvm.JvmStatic

/**
 * Each label differs from its constant name, so valueOf cannot parse labels.
 */
enum class VaccineType(val label: String) {
    Herpesvirus("HERPESVIRUS"),
    Rabies("RABIES"),
    Parvovirus("PARVOVIRUS"),
    Distempervirus("DISTEMPERVIRUS"),
    Hepatitis("HEPATITIS"),
    Parainfluenza("PARAINFLUENZA"),
    BordetellaBronchiseptica("BORDETELLA_BRONCHISEPTICA"),
    Leptospirosis_2("LEPTOSPIROSIS_2"),
    Leptospirosis_4("LEPTOSPIROSIS_4"),
    Laishmaniasis("LAISHMANIASIS"),
    LymeDisease("LYME_DISEASE"),
    Panleukopenia("PANLEUKOPENIA"),
    Calicivirus("CALICIVIRUS"),
    Chlamydia("CHLAMYDIA"),
    Leukemia("LEUKEMIA"),
    Myxomatose("MYXOMATOSE"),
    ViralHaemorrhagicDisease_1("VIRAL_HAEMORRHAGIC_DISEASE_1"),
    ViralHaemorrhagicDisease_2("VIRAL_HAEMORRHAGIC_DISEASE_2");

    companion object {
        @JvmStatic
        fun valueOfLabel(label: String): VaccineType? {
            // Case-sensitive linear scan; unknown labels yield null rather than throwing like
            // valueOf.
            for (e in values()) {
                if (e.label == label) {
                    return e
                }
            }
            return null
        }
    }
}
