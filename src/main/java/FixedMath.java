// 16.16 fixed-point helpers; angles are in fixed-point radians (102943 is about pi / 2)
public final class FixedMath {
   static int overflowCount = 0;

   /**
    * Shifting loses high bits outside the 16-bit signed range, e.g. 40000 turns negative, so such
    * inputs are counted.
    */
   public static int toFixed(int value) {
      if (value > 32767 || value < -32768) {
         ++overflowCount;
      }

      return value << 16;
   }

   /**
    * The arithmetic shift floors, so -32768, that is -0.5, gives -1.
    */
   public static int toInteger(int value) {
      return value >> 16;
   }

   public static int fixedMul(int x, int y) {
      long product;
      // The bounds are 2^47 - 1 and -2^47: beyond them the product shifted down by 16 no longer
      // fits an int.
      if ((product = (long)x * (long)y) > 140737488355327L || product < -140737488355328L) {
         ++overflowCount;
      }

      return (int)(product >> 16);
   }

   /**
    * Folds the angle, taken as 0 to 411774, into the first quadrant with a sign; e.g. sin(102943)
    * gives 65526, just under 1.0.
    */
   public static int sin(int angle) {
      int sign = 1;
      if (angle > 102943 && angle <= 205887) {
         angle = 205887 - angle;
      } else if (angle > 205887 && angle <= 308830) {
         angle -= 205887;
         sign = -1;
      } else if (angle > 308830) {
         angle = 411774 - angle;
         sign = -1;
      }

      // Polynomial approximation on the first quadrant
      int squared = fixedMul(angle, angle);
      return sign * fixedMul(fixedMul(fixedMul(498, squared) - 10882, squared) + 65536, angle);
   }

   /**
    * Same folding as sin, except that the second and third quadrants negate the result and the
    * fourth keeps it positive.
    */
   public static int cos(int angle) {
      int sign = 1;
      if (angle > 102943 && angle <= 205887) {
         angle = 205887 - angle;
         sign = -1;
      } else if (angle > 102943 && angle <= 308830) {
         angle -= 205887;
         sign = -1;
      } else if (angle > 308830) {
         angle = 411774 - angle;
      }

      // Polynomial approximation on the first quadrant
      int squared = fixedMul(angle, angle);
      return (fixedMul(fixedMul(2328, squared) - 32551, squared) + 65536) * sign;
   }
}
