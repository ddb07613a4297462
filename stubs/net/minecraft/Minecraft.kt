// Minecraft 1.21.1 stand-ins under intermediary names.
package net.minecraft

import java.util.UUID
import java.util.function.BiFunction
import java.util.function.Function

open class class_759
open class class_572<T>
interface class_4597
open class class_9129
enum class class_1814 { field_8907 }
enum class class_1306 { field_6182, field_6183 }
enum class class_1268 { field_5808 }
enum class class_124 { field_1061, field_1078, field_1076, field_1060, field_1054, field_1080, field_1075 }

class class_630 {
    @JvmField var field_3654 = 0f
    @JvmField var field_3675 = 0f
    @JvmField var field_3674 = 0f
}

class class_4587 {
    @JvmField val applied = mutableListOf<Float>()
    /**
     * Translate and rotate only record numbers here, rotations just their degrees; Minecraft's
     * stack transforms its matrix.
     */
    fun method_46416(x: Float, y: Float, z: Float) { applied += listOf(x, y, z) }
    fun method_22907(rotation: FloatArray) { applied += rotation[1] }
}

enum class class_7833 {
    field_40714, field_40716, field_40718;
    fun rotationDegrees(degrees: Float) = floatArrayOf(ordinal.toFloat(), degrees)
}

data class class_2960(val namespace: String, val path: String) {
    companion object {
        /**
         * No character check here; Minecraft throws on an invalid namespace or path.
         */
        @JvmStatic fun method_60655(namespace: String, path: String) = class_2960(namespace, path)
    }
}

open class class_1792(settings: class_1793) {
    class class_1793 {
        fun method_7889(maxCount: Int) = this
        fun method_7894(rarity: class_1814) = this
    }
}

class class_1799(private val item: class_1792?) {
    fun method_7909() = item
    fun method_7960() = item == null
    fun method_31574(other: class_1792) = item === other

    companion object {
        @JvmField val field_8037 = class_1799(null)
    }
}

class class_2378<T> : HashMap<class_2960, T>() {
    companion object {
        @JvmStatic fun <T> method_10230(registry: class_2378<in T>, id: class_2960, entry: T) { registry[id] = entry }
    }
}

object class_7923 { @JvmField val field_41178 = class_2378<class_1792>() }
object class_7706 { @JvmField val field_41060 = class_2960("minecraft", "tools_and_utilities") }

class class_2561(val string: String) {
    /**
     * The formatting is dropped here; Minecraft applies it to the text's style.
     */
    fun method_27692(formatting: class_124) = this

    companion object {
        @JvmStatic fun method_43470(text: String) = class_2561(text)
    }
}

class class_1937 : HashMap<Int, class_1297>() {
    @JvmField var time = 0L
    fun method_8469(id: Int) = get(id)
    fun method_8510() = time
}

open class class_1297(private val world: class_1937) {
    /**
     * Ids follow the world's entity count here; Minecraft draws them from one global counter.
     */
    private val id = world.size + 1
    private val uuid = UUID.randomUUID()
    @JvmField var x = 0.0
    @JvmField var sneaking = false
    @JvmField var field_6012 = 0

    init { world[id] = this }

    fun method_5628() = id
    fun method_5667(): UUID = uuid
    fun method_37908() = world
    /**
     * Only x counts here; Minecraft's squared distance uses all three axes.
     */
    fun method_5858(other: class_1297) = (x - other.x) * (x - other.x)
    fun method_5715() = sneaking
}

open class class_1309(world: class_1937) : class_1297(world) {
    @JvmField var mainHand = class_1799.field_8037
    fun method_6047() = mainHand
}

open class class_1657(world: class_1937) : class_1309(world) {
    @JvmField val messages = mutableListOf<String>()
    @JvmField var mainArm = class_1306.field_6183
    fun method_7353(message: class_2561, overlay: Boolean) { messages += message.string }
    fun method_6068() = mainArm
}

open class class_3222(world: class_1937) : class_1657(world)
open class class_742(world: class_1937) : class_1657(world)

class class_304 {
    @JvmField var pressed = false
    fun method_1434() = pressed
}

class class_315 { @JvmField val field_1904 = class_304() }

class class_310 {
    @JvmField var field_1724: class_742? = null
    @JvmField val field_1690 = class_315()
    @JvmField var field_1692: class_1297? = null

    companion object {
        private val INSTANCE = class_310()
        @JvmStatic fun method_1551() = INSTANCE
    }
}

interface class_8710 {
    fun method_56479(): class_9154<out class_8710>

    data class class_9154<T : class_8710>(val id: class_2960)
}

class class_9139<B, V> {
    companion object {
        @JvmStatic fun <B, V> method_56431(value: V) = class_9139<B, V>()
        @JvmStatic fun <B, V, T> method_56434(codec: class_9139<B, T>, getter: Function<V, T>, constructor: Function<T, V>) = class_9139<B, V>()
        @JvmStatic fun <B, V, T, U> method_56435(
            codec1: class_9139<B, T>, getter1: Function<V, T>, codec2: class_9139<B, U>, getter2: Function<V, U>, constructor: BiFunction<T, U, V>
        ) = class_9139<B, V>()
    }
}

object class_9135 {
    @JvmField val field_49675 = class_9139<class_9129, Int>()
    @JvmField val field_48547 = class_9139<class_9129, Boolean>()
    @JvmField val field_48554 = class_9139<class_9129, String>()
}
