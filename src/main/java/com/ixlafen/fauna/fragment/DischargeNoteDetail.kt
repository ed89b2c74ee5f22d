/*
 * Converts a GraphQL DischargeNote fragment between Apollo response readers and writers and an
 * immutable Kotlin data class. The companion invoke reads the top-level fields in RESPONSE_FIELDS
 * order. It delegates the nested list items to DischargeNoteItem and the nested object to Animal.
 * Each nested class reads its own __typename and then has its Fragments holder read the named
 * fragment from that same reader. marshaller mirrors this path, writing the same fields by the
 * same indices, so invoke, marshaller and the RESPONSE_FIELDS array must stay in step.
 */
package com.ixlafen.fauna.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.ixlafen.fauna.type.CustomType

data class DischargeNoteDetail(
  val __typename: String = "DischargeNote",
  val id: String,
  val message: String,
  val createdAt: String,
  val sentAt: String?,
  val dischargeNoteItems: List<DischargeNoteItem>,
  val animal: Animal
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@DischargeNoteDetail.__typename)
      // id is declared with CustomType.ID, so it goes through writeCustom with a cast to
      // CustomTypeField, and invoke reads it back as a String through readCustomType.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@DischargeNoteDetail.id)
      writer.writeString(RESPONSE_FIELDS[2], this@DischargeNoteDetail.message)
      writer.writeString(RESPONSE_FIELDS[3], this@DischargeNoteDetail.createdAt)
      // sentAt is the only field marked nullable in RESPONSE_FIELDS, so a null value is passed
      // straight to the writer.
      writer.writeString(RESPONSE_FIELDS[4], this@DischargeNoteDetail.sentAt)
      // The null check covers the lambda's nullable list parameter; each item is then written as
      // an object through its own marshaller, in list order.
      writer.writeList(RESPONSE_FIELDS[5], this@DischargeNoteDetail.dischargeNoteItems) { value, listItemWriter ->
        if (value != null)
        {
          for (item in value) {
            listItemWriter.writeObject(item.marshaller())
          }
        }
      }
      writer.writeObject(RESPONSE_FIELDS[6], this@DischargeNoteDetail.animal.marshaller())
    }

  data class DischargeNoteItem(
    val __typename: String = "DischargeNoteItem",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@DischargeNoteItem.__typename)
        // The fragment's fields are written into the same writer as the typename rather than as a
        // nested object, matching how Fragments.invoke reads from the item's own reader.
        this@DischargeNoteItem.fragments.marshaller().marshal(writer)
      }

    data class Fragments(
      val dischargeNoteItemDetail: DischargeNoteItemDetail) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(this@Fragments.dischargeNoteItemDetail.marshaller())
        }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! throws NullPointerException if the reader yields no fragment, so an item cannot
          // be built without its DischargeNoteItemDetail.
          val dischargeNoteItemDetail = reader.readFragment(RESPONSE_FIELDS[0], { DischargeNoteItemDetail.invoke(it) })!!
          return Fragments(
            dischargeNoteItemDetail
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      /**
       * Only index 0 is read in this class; the second entry repeats the first.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): DischargeNoteItem {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The same reader is passed on rather than a sub-reader, so the fragment's fields are read
        // from the item's own object.
        val fragments = Fragments.invoke(reader)
        return DischargeNoteItem(
          __typename,
          fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<DischargeNoteItem> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Animal(
    val __typename: String = "Animal",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Animal.__typename)
        this@Animal.fragments.marshaller().marshal(writer)
      }

    data class Fragments(
      val animalDetail: AnimalDetail
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(this@Fragments.animalDetail.marshaller())
        }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // As with the item's fragment, the !! makes a missing AnimalDetail throw instead of
          // yielding an Animal without details.
          val animalDetail = reader.readFragment(RESPONSE_FIELDS[0], { AnimalDetail.invoke(it) })!!
          return Fragments(
            animalDetail
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Animal {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Animal(
          __typename,
          fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Animal> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Indices 0 through 6 are used by both invoke and marshaller, so reordering entries means
     * updating both.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("message", "message", null, false, null),
      ResponseField.forString("createdAt", "createdAt", null, false, null),
      ResponseField.forString("sentAt", "sentAt", null, true, null),
      ResponseField.forList("dischargeNoteItems", "dischargeNoteItems", null, false, null),
      ResponseField.forObject("animal", "animal", null, false, null))
    /**
     * GraphQL text of the fragment; its selections correspond to RESPONSE_FIELDS and to the
     * fragment spreads read by the nested Fragments classes.
     */
    val FRAGMENT_DEFINITION: String = "fragment DischargeNoteDetail on DischargeNote {\n"+
        "  __typename\n"+
        "  id\n"+
        "  message\n"+
        "  createdAt\n"+
        "  sentAt\n"+
        "  dischargeNoteItems {\n"+
        "    __typename\n"+
        "    ... DischargeNoteItemDetail\n"+
        "  }\n"+
        "  animal {\n"+
        "    __typename\n"+
        "    ... AnimalDetail\n"+
        "  }\n"+
        "}"

    operator fun invoke(reader: ResponseReader): DischargeNoteDetail {
      // Every non-null field is asserted with !!, so a missing required value throws
      // NullPointerException instead of producing a partial object.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val message = reader.readString(RESPONSE_FIELDS[2])!!
      val createdAt = reader.readString(RESPONSE_FIELDS[3])!!
      val sentAt = reader.readString(RESPONSE_FIELDS[4])
      // Each element is read as an object through DischargeNoteItem.invoke, and the map with !!
      // rejects null elements: a list [item, null] throws on its second element.
      val dischargeNoteItems = reader.readList<DischargeNoteItem>(RESPONSE_FIELDS[5], { listItemReader ->
        listItemReader.readObject({ DischargeNoteItem.invoke(it) }
        ) })!!.map { it!! }
      val animal = reader.readObject<Animal>(RESPONSE_FIELDS[6], { Animal.invoke(it) })!!
      return DischargeNoteDetail(
        __typename,
        id,
        message,
        createdAt,
        sentAt,
        dischargeNoteItems,
        animal
      )
    }

    /**
     * Wraps invoke as a ResponseFieldMapper so the reader can be supplied by the caller.
     */
    fun Mapper(): ResponseFieldMapper<DischargeNoteDetail> = ResponseFieldMapper { invoke(it) }
  }
}
