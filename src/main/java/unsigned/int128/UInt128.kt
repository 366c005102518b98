package unsigned.int128

/**
 * An unsigned 128-bit integer.
 */
class UInt128(val high: ULong, val low: ULong) : Comparable<UInt128> {
    /**
     * The high halves decide the order unless they are equal.
     */
    override fun compareTo(other: UInt128): Int = when {
        high == other.high -> low.compareTo(other.low)
        else -> high.compareTo(other.high)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || UInt128::class != other::class) return false
        other as UInt128
        if (high != other.high) return false
        return low == other.low
    }

    override fun hashCode(): Int = (high.hashCode() * 31) + low.hashCode()

    override fun toString(): String {
        var current = this
        var builder: StringBuilder? = null
        while (true) {
            // Split off the lowest nine decimal digits by dividing by 10^9.
            val result = if (current.high == 0uL && current.low == 0uL) {
                // Zero yields remainder 0 and quotient ZERO, so the loop returns "0" on the first
                // pass.
                Parser.DivisionResult(ZERO, 0u)
            } else {
                val divisor = 1_000_000_000u.toULong()
                // Long division over the four 32-bit digits, most significant first.
                val n3 = current.high shr 32
                val n2 = current.high and 0xFFFFFFFFuL
                val n1 = current.low shr 32
                val n0 = current.low and 0xFFFFFFFFuL
                // n3 is below 2^32, so its quotient already fits in one 32-bit digit; the same
                // bound holds for every later step.
                val q3 = (n3 / divisor) and 0xFFFFFFFFuL
                val r3 = n3 % divisor
                // r3 is below 10^9 < 2^30, so shifting it up 32 bits and adding a 32-bit digit
                // stays below 2^62 and cannot overflow a ULong.
                val m2 = (r3 shl 32) + n2
                val q2 = (m2 / divisor) and 0xFFFFFFFFuL
                val r2 = m2 % divisor
                val m1 = (r2 shl 32) + n1
                val q1 = (m1 / divisor) and 0xFFFFFFFFuL
                val r1 = m1 % divisor
                val m0 = (r1 shl 32) + n0
                val q0 = m0 / divisor
                val quotientHigh = (q3 shl 32) + q2
                val quotientLow = (q1 shl 32) + (q0 and 0xFFFFFFFFuL)
                val remainder = (m0 % divisor).toUInt()
                Parser.DivisionResult(UInt128(quotientHigh, quotientLow), remainder)
            }
            val chunk = result.remainder.toString(10)
            current = result.quotient
            // A zero quotient means this chunk is the most significant one, so it is inserted
            // without zero padding.
            if (current == ZERO) {
                return if (builder != null) {
                    builder.insert(0, chunk)
                    builder.toString()
                } else chunk
            }
            if (builder == null) builder = StringBuilder(38)
            builder.insert(0, chunk)
            // Lower segments are zero-padded to nine digits.
            builder.insert(0, "0".repeat(9 - chunk.length))
        }
    }

    companion object Parser {
        @JvmField
        val ZERO = UInt128(0uL, 0uL)

        fun parse(s: String): UInt128 {
            var remaining = s
            // An empty string throws IllegalArgumentException.
            require(s.isNotEmpty())
            // Leading zeros are stripped first; a string of only zeros is zero.
            if (s[0] == '0') {
                if (s.length == 1) return ZERO
                remaining = Regex("^0+").replaceFirst(s, "")
                if (remaining.isEmpty()) return ZERO
            }
            var num = ZERO
            // Continually split the parts of the string into 9 digit segments (the first one taking the leftover
            // digits) and shift them into position.
            while (remaining.isNotEmpty()) {
                val toParse = remaining.length.let {
                    // The first segment takes the leftover digits, e.g. 20 digits split as 2, 9,
                    // 9, so every later segment is exactly nine.
                    val mod = it % 9
                    when {
                        mod == 0 -> 9
                        else -> mod
                    }
                }

                // At most nine digits are below 10^9 < 2^32, so they always fit in a UInt.
                val parsed = remaining.substring(0, toParse).toUInt()
                // num = num * 10^9 + parsed
                val multiplier = 1_000_000_000u.toULong()
                val n3 = num.high shr 32
                val n2 = num.high and 0xFFFFFFFFuL
                val n1 = num.low shr 32
                val n0 = num.low and 0xFFFFFFFFuL
                // Each 32-bit digit times 10^9 is below 2^62, so p0, p1 and p2 with their carries
                // still fit in a ULong.
                val p0 = n0 * multiplier
                val p1 = n1 * multiplier + (p0 shr 32)
                val p2 = n2 * multiplier + (p1 shr 32)
                val p3 = n3 * multiplier + (p2 shr 32)
                // Bits of the top digit above 32 would fall outside 128 bits.
                require(p3 shr 32 == 0uL)
                val product = UInt128(
                    (p3 shl 32) + (p2 and 0xFFFFFFFFuL),
                    (p1 shl 32) + (p0 and 0xFFFFFFFFuL)
                )
                val addend = UInt128(0uL, parsed.toULong())
                var sumHigh = addend.high + product.high
                val sumLow = addend.low + product.low
                // Carry from the low half into the high half.
                if (sumLow < product.low) sumHigh += 1uL
                val sum = UInt128(sumHigh, sumLow)
                // Check for overflow; any overflow just means the input is larger than 2^128.
                require(sum >= num)
                // And chop off the parsed digits for the next pass.
                remaining = remaining.substring(toParse)
                num = sum
            }
            return num
        }

        class DivisionResult(
            val quotient: UInt128,
            val remainder: UInt
        ) {
            override fun equals(other: Any?): Boolean = when {
                this === other -> true
                other !is DivisionResult -> false
                quotient != other.quotient -> false
                else -> remainder == other.remainder
            }

            override fun hashCode(): Int = (quotient.hashCode() * 31) + remainder.hashCode()

            override fun toString(): String = "DivisionResult(quotient=$quotient, remainder=$remainder)"
        }
    }
}
