/*
 * Converts loosely typed values from database rows and JSON into int or long. null becomes 0,
 * boxed Integer, Double, Short, Float and Long go through their intValue or longValue, and
 * anything else is parsed from its string form.
 */
package ca.weblite.util.convert;

public class NumberConverter {
    
    
    public static int toInt(Object obj){
        if ( obj == null ){
            return 0;
        }
        if ( obj instanceof Integer ){
            return (Integer)obj;
        }
        if ( obj instanceof Double ){
            // Doubles truncate toward zero: 2.9 gives 2, and -2.9 gives -2.
            return ((Double)obj).intValue();
        }
        if ( obj instanceof Short ){
            return ((Short)obj).intValue();
        }
        if ( obj instanceof Float ){
            return ((Float)obj).intValue();
        }
        if ( obj instanceof Long ){
            // Long to int keeps the low 32 bits, so 4294967297 gives 1.
            return ((Long)obj).intValue();
        }
        // "12" parses, while "1A" or "12.5" throws NumberFormatException, which IssueDao.readIssue
        // catches.
        return Integer.parseInt(""+obj);
    }
    
    public static long toLong(Object obj){
        if (obj == null ){
            return 0;
        }
        if ( obj instanceof Integer ){
            return ((Integer)obj).longValue();
        }
        if ( obj instanceof Double ){
            return ((Double)obj).longValue();
        }
        if ( obj instanceof Short ){
            return ((Short)obj).longValue();
        }
        if ( obj instanceof Float ){
            return ((Float)obj).longValue();
        }
        if ( obj instanceof Long ){
            return ((Long)obj).longValue();
        }
        // "12.5" or an empty string throws NumberFormatException here as well.
        return Long.parseLong(""+obj);
    }
    
    
}
