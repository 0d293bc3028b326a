/*
 * JUnit tests that drive two abstract classes through minimal subclasses. TestSlot allows one
 * owner at a time and clears it in takeWaiters. That lets the test watch how SlotAllocator grows
 * its array, where its scan resumes and when its cursor resets. EntrySet answers size, iteration
 * and membership from a plain map, so contains and remove show what AbstractMapBuilderEntrySet
 * builds on those members.
 */
package internals

import MinoLor.Slot
import MinoLor.SlotAllocator
import TelnoRex.AbstractMapBuilderEntrySet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.Continuation

class InternalsTest {
    private class TestSlot : Slot<Any>() {
        var owner: Any? = null
        override fun tryAllocate(owner: Any): Boolean {
            // A slot that is already owned refuses, so the allocator has to look for another one.
            if (this.owner != null) return false
            this.owner = owner
            return true
        }
        override fun takeWaiters(owner: Any): Array<Continuation<Unit>?> {
            this.owner = null
            return emptyArray()
        }
    }

    private class Allocator : SlotAllocator<TestSlot>() {
        override fun createSlot() = TestSlot()
        override fun createSlotArray(size: Int) = arrayOfNulls<TestSlot>(size)
    }

    @Test
    fun slotAllocatorGrowsReusesAndResetsItsCursor() {
        val allocator = Allocator()
        val taken = MutableList(3) { allocator.allocateSlot() }
        assertEquals(4, allocator.slots!!.size) // 2, doubled once both slots were in use
        allocator.freeSlot(taken[1])
        taken += allocator.allocateSlot() // the scan goes on from the cursor: a new slot at index 3
        // There are four non-null entries: the freed slot at index 1 stays in the array for reuse
        // instead of being dropped.
        assertEquals(4, allocator.slots!!.count { it != null })
        assertSame(taken[1], allocator.allocateSlot()) // then wraps round to the freed one
        taken.forEach { allocator.freeSlot(it) }
        // taken[1] was handed out again above, so freeing all four entries leaves none in use and
        // size drops to 0.
        assertEquals(0, allocator.size)
        assertSame(taken[0], allocator.allocateSlot()) // with none in use the scan restarts at 0
    }

    private class EntrySet(val backing: MutableMap<String, Int>) :
        AbstractMapBuilderEntrySet<MutableMap.MutableEntry<String, Int>, String, Int>() {
        override val size get() = backing.size
        override fun iterator() = backing.entries.iterator()
        /**
         * add is refused, so the test covers only lookups and removal.
         */
        override fun add(element: MutableMap.MutableEntry<String, Int>) = throw UnsupportedOperationException()
        /**
         * Membership compares key and value against the backing map, so an entry of any class with
         * matching key and value counts.
         */
        override fun containsEntry(element: MutableMap.MutableEntry<out String, out Int>) =
            backing[element.key] == element.value
    }

    @Test
    fun entrySetAnswersThroughItsOwnMembers() {
        val map = mutableMapOf("a" to 1, "b" to 2)
        val set = EntrySet(map)
        val a = map.entries.first { it.key == "a" }
        // A SimpleEntry is not one of the map's own entries, so these pass or fail on key and
        // value, not on identity.
        assertTrue(set.contains(java.util.AbstractMap.SimpleEntry("a", 1)))
        assertFalse(set.contains(java.util.AbstractMap.SimpleEntry("a", 2)))
        // The removal reaches map because the only way EntrySet can change it is iterator(), which
        // hands out the backing map's own entry iterator.
        assertTrue(set.remove(a))
        assertEquals(mapOf("b" to 2), map)
        // An absent key gives false and leaves map unchanged.
        assertFalse(set.remove(java.util.AbstractMap.SimpleEntry("x", 9)))
    }
}
