// Stand-in for Kotlin's listOf: hands on to kotlin-stdlib.
package p3;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class m_2 {
   public static List S(Object[] elements) {
      return CollectionsKt.listOf(elements);
   }
}
