package fe.sat;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes the XML attribute that an annotated getter holds: its name, whether it is required,
 * and the rules and format XmlUtils applies when writing it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RegistroSat {

	public String nombre();

	public boolean obligatorio() default false;

	/** Shortest and longest length of a text (tipo 0). */
	public int min() default 0;

	public int max() default Integer.MAX_VALUE;

	/** Regular expression the whole text must match; empty for none. */
	public String patron() default "";

	/** 0 text, 1 number, 2 date. */
	public int tipo() default 0;

	/** Smallest value of a number (tipo 1). */
	public double valorMin() default -Double.MAX_VALUE;

	/** DecimalFormat pattern of a number, SimpleDateFormat pattern of a date. */
	public String formato() default "";
}
