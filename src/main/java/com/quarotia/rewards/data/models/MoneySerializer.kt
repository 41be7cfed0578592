/*
 * A custom decoder attached to money fields through @Serializable(with = MoneySerializer::class).
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonPrimitive

/** Money arrives as a JSON number or as a decimal string ("12.50"); both decode to a Double. */
object MoneySerializer : KSerializer<Double> {
    override val descriptor = PrimitiveSerialDescriptor("Money", PrimitiveKind.DOUBLE)

    /**
     * In JSON the element is read as a primitive, and .double parses its content whether quoted or
     * not, so "12.50" and 12.50 both give 12.5 and a non-numeric string throws. Other formats read
     * a plain double.
     */
    override fun deserialize(decoder: Decoder): Double =
        if (decoder is JsonDecoder) decoder.decodeJsonElement().jsonPrimitive.double else decoder.decodeDouble()

    /**
     * Writing always emits a number, never a string.
     */
    override fun serialize(encoder: Encoder, value: Double) = encoder.encodeDouble(value)
}
