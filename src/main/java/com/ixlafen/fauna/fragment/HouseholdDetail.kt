/*
 * Converts a household object in a GraphQL response into an immutable Kotlin value, and writes
 * that value back out through the same field descriptors. HouseholdDetail.invoke reads eight
 * fields by position in RESPONSE_FIELDS. It hands each nested object or list element to a small
 * wrapper class, whose own invoke reads __typename and then builds a Fragments holder from the
 * same reader. marshaller follows the same array indexes in the same order, and each wrapper
 * writes its __typename before passing its fragment marshaller to the writer. The indexes used
 * when reading and writing must stay aligned with the array and with FRAGMENT_DEFINITION.
 */
package com.ixlafen.fauna.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.ixlafen.fauna.type.CustomType

/**
 * The __typename default of "Household" applies only when the class is built by hand, because
 * invoke always passes the value read from the response. name, primaryContact and address may be
 * null, while the three lists and their elements are non-null because invoke enforces this with
 * !!.
 */
data class HouseholdDetail(
	val __typename: String = "Household",
	val id: String,
	val name: String?,
	val primaryContact: PrimaryContact?,
	val address: Address?,
	val users: List<User>,
	val animals: List<Animal>,
	val clinics: List<Clinic>
) : GraphqlFragment {
	/**
	 * Builds a lambda that writes nothing until marshal is called on it, and then writes index 0
	 * through index 7 in order.
	 */
	override fun marshaller(): ResponseFieldMarshaller {
		return ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			// The cast holds only while index 1 is created with forCustomType; if the array is
			// reordered, this line throws ClassCastException.
			writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
			writer.writeString(RESPONSE_FIELDS[2], name)
			// A null primaryContact becomes a null marshaller, so the writer receives an explicit
			// null for this optional field.
			writer.writeObject(RESPONSE_FIELDS[3], primaryContact?.marshaller())
			writer.writeObject(RESPONSE_FIELDS[4], address?.marshaller())
			// The callback's list parameter is nullable in its type, hence value?, and each user
			// is written through its own marshaller in list order.
			writer.writeList(RESPONSE_FIELDS[5], users) { value, listItemWriter ->
				value?.forEach { value ->
					listItemWriter.writeObject(value.marshaller())
				}
			}
			writer.writeList(RESPONSE_FIELDS[6], animals) { value, listItemWriter ->
				value?.forEach { value ->
					listItemWriter.writeObject(value.marshaller())
				}
			}
			writer.writeList(RESPONSE_FIELDS[7], clinics) { value, listItemWriter ->
				value?.forEach { value ->
					listItemWriter.writeObject(value.marshaller())
				}
			}
		}
	}

	companion object {
		/**
		 * The fourth argument of each descriptor is the optional flag: it is true only for name,
		 * primaryContact and address, which match the nullable properties.
		 */
		private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id",
				"id", null, false, CustomType.ID, null), ResponseField.forString("name", "name", null, true, null),
			ResponseField.forObject("primaryContact", "primaryContact", null, true, null), ResponseField.forObject("address",
				"address", null, true, null), ResponseField.forList("users", "users", null, false, null),
			ResponseField.forList("animals", "animals", null, false, null), ResponseField.forList("clinics", "clinics", null
			, false, null)
		)

		/**
		 * primaryContact and users both spread UserDetail, and the four nested Fragments classes
		 * read the spread fragments UserDetail, AddressDetail, AnimalDetail and ClinicDetail.
		 */
		val FRAGMENT_DEFINITION: String =
			"fragment HouseholdDetail on Household {\n  __typename\n  id\n  name\n  primaryContact {\n    __typename\n    ... UserDetail\n  }\n  address {\n    __typename\n    ... AddressDetail\n  }\n  users {\n    __typename\n    ... UserDetail\n  }\n  animals {\n    __typename\n    ... AnimalDetail\n  }\n  clinics {\n    __typename\n    ... ClinicDetail\n  }\n}"

		/**
		 * Each !! throws NullPointerException when a required value is missing. For example, a
		 * users list of [u1, null] passes readList but fails in map { it!! }, and a missing
		 * animals list fails before map is reached.
		 */
		operator fun invoke(reader: ResponseReader): HouseholdDetail {
			return HouseholdDetail(
				__typename = reader.readString(RESPONSE_FIELDS[0])!!,
				id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
				name = reader.readString(RESPONSE_FIELDS[2]),
				primaryContact = reader.readObject<PrimaryContact>(RESPONSE_FIELDS[3]) { reader ->
					PrimaryContact(reader)
				},
				address = reader.readObject<Address>(RESPONSE_FIELDS[4]) { reader ->
					Address(reader)
				},
				users = reader.readList<User>(RESPONSE_FIELDS[5]) { reader ->
					reader.readObject<User> { reader ->
						User(reader)
					}
				}!!.map { it!! },
				animals = reader.readList<Animal>(RESPONSE_FIELDS[6]) { reader ->
					reader.readObject<Animal> { reader ->
						Animal(reader)
					}
				}!!.map { it!! },
				clinics = reader.readList<Clinic>(RESPONSE_FIELDS[7]) { reader ->
					reader.readObject<Clinic> { reader ->
						Clinic(reader)
					}
				}!!.map { it!! }
			)
		}

		/**
		 * Wraps invoke in a ResponseFieldMapper so the Apollo runtime can build the fragment from
		 * a ResponseReader.
		 */
		fun Mapper(): ResponseFieldMapper<HouseholdDetail> {
			return object : ResponseFieldMapper<HouseholdDetail> {
				override fun map(responseReader: ResponseReader): HouseholdDetail {
					return HouseholdDetail(responseReader)
				}
			}
		}
	}

	/**
	 * Wraps the primaryContact object: it keeps the object's __typename and the UserDetail data
	 * read from that same object.
	 */
	data class PrimaryContact(
		val __typename: String = "User",
		val fragments: Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				// Passing the same writer puts the fragment's fields into the primaryContact
				// object alongside __typename rather than into a child object.
				fragments.marshaller().marshal(writer)
			}
		}

		/**
		 * Holds the UserDetail that was parsed from the fields of the primaryContact object
		 * itself.
		 */
		data class Fragments(
			val userDetail: UserDetail
		) {
			fun marshaller(): ResponseFieldMarshaller {
				return ResponseFieldMarshaller { writer ->
					writer.writeFragment(userDetail.marshaller())
				}
			}

			companion object {
				private val RESPONSE_FIELDS: Array<ResponseField> =
					arrayOf(ResponseField.forFragment("__typename", "__typename", null))

				operator fun invoke(reader: ResponseReader): Fragments {
					// readFragment is keyed on the __typename descriptor; if it yields null, the
					// !! throws and the whole household read fails.
					val userDetail = reader.readFragment<UserDetail>(RESPONSE_FIELDS[0]) { reader ->
						UserDetail(reader)
					}!!
					return Fragments(
						userDetail = userDetail
					)
				}

				fun Mapper(): ResponseFieldMapper<Fragments> {
					return object : ResponseFieldMapper<Fragments> {
						override fun map(responseReader: ResponseReader): Fragments {
							return Fragments(responseReader)
						}
					}
				}
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename",
					"__typename", null, false, null)
			)

			operator fun invoke(reader: ResponseReader): PrimaryContact {
				// __typename is read first, and Fragments then reads from this same reader, so
				// both come from one response object.
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val fragments = Fragments(reader)
				return PrimaryContact(
					__typename = __typename,
					fragments = fragments
				)
			}

			fun Mapper(): ResponseFieldMapper<PrimaryContact> {
				return object : ResponseFieldMapper<PrimaryContact> {
					override fun map(responseReader: ResponseReader): PrimaryContact {
						return PrimaryContact(responseReader)
					}
				}
			}
		}
	}

	/**
	 * Same shape as PrimaryContact, but its fragment is AddressDetail and it is read only when the
	 * address field is non-null.
	 */
	data class Address(
		val __typename: String = "Address",
		val fragments: Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				// Writes the AddressDetail fields into this same address object after its
				// __typename.
				fragments.marshaller().marshal(writer)
			}
		}

		data class Fragments(
			val addressDetail: AddressDetail
		) {
			fun marshaller(): ResponseFieldMarshaller {
				return ResponseFieldMarshaller { writer ->
					writer.writeFragment(addressDetail.marshaller())
				}
			}

			companion object {
				private val RESPONSE_FIELDS: Array<ResponseField> =
					arrayOf(ResponseField.forFragment("__typename", "__typename", null))

				operator fun invoke(reader: ResponseReader): Fragments {
					// A null result here throws, so a non-null address must carry AddressDetail
					// data.
					val addressDetail = reader.readFragment<AddressDetail>(RESPONSE_FIELDS[0]) { reader ->
						AddressDetail(reader)
					}!!
					return Fragments(
						addressDetail = addressDetail
					)
				}

				fun Mapper(): ResponseFieldMapper<Fragments> {
					return object : ResponseFieldMapper<Fragments> {
						override fun map(responseReader: ResponseReader): Fragments {
							return Fragments(responseReader)
						}
					}
				}
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename",
					"__typename", null, false, null)
			)

			operator fun invoke(reader: ResponseReader): Address {
				// The !! makes __typename required even though the Address property itself may be
				// null in the parent.
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val fragments = Fragments(reader)
				return Address(
					__typename = __typename,
					fragments = fragments
				)
			}

			fun Mapper(): ResponseFieldMapper<Address> {
				return object : ResponseFieldMapper<Address> {
					override fun map(responseReader: ResponseReader): Address {
						return Address(responseReader)
					}
				}
			}
		}
	}

	/**
	 * One instance is built for each element of the users list; it shares the UserDetail fragment
	 * with PrimaryContact.
	 */
	data class User(
		val __typename: String = "User",
		val fragments: Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				fragments.marshaller().marshal(writer)
			}
		}

		data class Fragments(
			val userDetail: UserDetail
		) {
			fun marshaller(): ResponseFieldMarshaller {
				return ResponseFieldMarshaller { writer ->
					writer.writeFragment(userDetail.marshaller())
				}
			}

			companion object {
				private val RESPONSE_FIELDS: Array<ResponseField> =
					arrayOf(ResponseField.forFragment("__typename", "__typename", null))

				operator fun invoke(reader: ResponseReader): Fragments {
					// Each user element must yield a UserDetail, or the !! aborts reading the
					// whole list.
					val userDetail = reader.readFragment<UserDetail>(RESPONSE_FIELDS[0]) { reader ->
						UserDetail(reader)
					}!!
					return Fragments(
						userDetail = userDetail
					)
				}

				fun Mapper(): ResponseFieldMapper<Fragments> {
					return object : ResponseFieldMapper<Fragments> {
						override fun map(responseReader: ResponseReader): Fragments {
							return Fragments(responseReader)
						}
					}
				}
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename",
					"__typename", null, false, null)
			)

			operator fun invoke(reader: ResponseReader): User {
				// Reads __typename from the list element's object before its fragment data.
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val fragments = Fragments(reader)
				return User(
					__typename = __typename,
					fragments = fragments
				)
			}

			fun Mapper(): ResponseFieldMapper<User> {
				return object : ResponseFieldMapper<User> {
					override fun map(responseReader: ResponseReader): User {
						return User(responseReader)
					}
				}
			}
		}
	}

	/**
	 * One instance per element of animals, carrying AnimalDetail data read from that element.
	 */
	data class Animal(
		val __typename: String = "Animal",
		val fragments: Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				// Writes the AnimalDetail fields into the same element object after its
				// __typename.
				fragments.marshaller().marshal(writer)
			}
		}

		data class Fragments(
			val animalDetail: AnimalDetail
		) {
			fun marshaller(): ResponseFieldMarshaller {
				return ResponseFieldMarshaller { writer ->
					writer.writeFragment(animalDetail.marshaller())
				}
			}

			companion object {
				private val RESPONSE_FIELDS: Array<ResponseField> =
					arrayOf(ResponseField.forFragment("__typename", "__typename", null))

				operator fun invoke(reader: ResponseReader): Fragments {
					// A null AnimalDetail throws here, ending the household read.
					val animalDetail = reader.readFragment<AnimalDetail>(RESPONSE_FIELDS[0]) { reader ->
						AnimalDetail(reader)
					}!!
					return Fragments(
						animalDetail = animalDetail
					)
				}

				fun Mapper(): ResponseFieldMapper<Fragments> {
					return object : ResponseFieldMapper<Fragments> {
						override fun map(responseReader: ResponseReader): Fragments {
							return Fragments(responseReader)
						}
					}
				}
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename",
					"__typename", null, false, null)
			)

			operator fun invoke(reader: ResponseReader): Animal {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				// Fragments reads from the reader for this element, not from the household reader.
				val fragments = Fragments(reader)
				return Animal(
					__typename = __typename,
					fragments = fragments
				)
			}

			fun Mapper(): ResponseFieldMapper<Animal> {
				return object : ResponseFieldMapper<Animal> {
					override fun map(responseReader: ResponseReader): Animal {
						return Animal(responseReader)
					}
				}
			}
		}
	}

	/**
	 * One instance per element of clinics, carrying ClinicDetail data.
	 */
	data class Clinic(
		val __typename: String = "Clinic",
		val fragments: Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				// The fragment writes into the same element object after its __typename.
				fragments.marshaller().marshal(writer)
			}
		}

		data class Fragments(
			val clinicDetail: ClinicDetail
		) {
			fun marshaller(): ResponseFieldMarshaller {
				return ResponseFieldMarshaller { writer ->
					writer.writeFragment(clinicDetail.marshaller())
				}
			}

			companion object {
				private val RESPONSE_FIELDS: Array<ResponseField> =
					arrayOf(ResponseField.forFragment("__typename", "__typename", null))

				operator fun invoke(reader: ResponseReader): Fragments {
					// A null ClinicDetail throws here, just as it does for the other wrappers.
					val clinicDetail = reader.readFragment<ClinicDetail>(RESPONSE_FIELDS[0]) { reader ->
						ClinicDetail(reader)
					}!!
					return Fragments(
						clinicDetail = clinicDetail
					)
				}

				fun Mapper(): ResponseFieldMapper<Fragments> {
					return object : ResponseFieldMapper<Fragments> {
						override fun map(responseReader: ResponseReader): Fragments {
							return Fragments(responseReader)
						}
					}
				}
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename",
					"__typename", null, false, null)
			)

			operator fun invoke(reader: ResponseReader): Clinic {
				// The reader passed in is scoped to one clinic element.
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val fragments = Fragments(reader)
				return Clinic(
					__typename = __typename,
					fragments = fragments
				)
			}

			/**
			 * Lets the Apollo runtime build a single Clinic from a reader positioned on a clinic
			 * object.
			 */
			fun Mapper(): ResponseFieldMapper<Clinic> {
				return object : ResponseFieldMapper<Clinic> {
					override fun map(responseReader: ResponseReader): Clinic {
						return Clinic(responseReader)
					}
				}
			}
		}
	}
}
