/*
 * Defines protobuf extensions that attach extra data to the Kotlin metadata messages for packages,
 * classes, constructors, functions, properties, enum entries, value parameters, types and type
 * parameters. Most of these extensions are annotation lists; one is an integer and one is a
 * compile-time constant value. The static block builds each extension once at class load, pairing
 * a containing message type with a field number and a wire type. registerAllExtensions adds all
 * twelve to a registry. A parser must be given that registry before it reads metadata, or these
 * fields are not read as extensions.
 */
package app.protobuf.meta;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Annotation;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Class;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Constructor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$EnumEntry;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Function;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Package;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Property;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeParameter;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$ValueParameter;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

public abstract class MetadataExtensions {
    /**
     * Each constant is assigned exactly once in the static block. Its name gives the containing
     * message, and the static block gives its field number and wire type.
     */
    public static final GeneratedMessageLite.GeneratedExtension classAnnotation;
    /**
     * Singular Annotation.Argument.Value on ProtoBuf$Property at field 151; an unset field reads
     * as the empty Value default instance.
     */
    public static final GeneratedMessageLite.GeneratedExtension compileTimeValue;
    public static final GeneratedMessageLite.GeneratedExtension constructorAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension enumEntryAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension functionAnnotation;
    /**
     * Singular INT32 on ProtoBuf$Package at field 151, which reads as 0 when the field is absent.
     */
    public static final GeneratedMessageLite.GeneratedExtension packageExtension;
    public static final GeneratedMessageLite.GeneratedExtension parameterAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension propertyAnnotation;
    /**
     * Getter annotations use field 152 and setter annotations use 153, both repeated Annotation
     * messages on ProtoBuf$Property.
     */
    public static final GeneratedMessageLite.GeneratedExtension propertyGetterAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension propertySetterAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension typeAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension typeParameterAnnotation;

    static {
        // The arguments are, in order: the containing type's default instance, the default value,
        // the message default instance (null for a scalar), the enum verifier (null, since this is
        // not an enum), the field number, the wire type and the boxed Java type.
        GeneratedMessageLite.GeneratedExtension extension = GeneratedMessageLite.newSingularGeneratedExtension(
                ProtoBuf$Package.getDefaultInstance(),
                0,
                null,
                null,
                151,
                WireFormat.FieldType.INT32,
                Integer.class
        );
        packageExtension = extension;
        
        // The repeated form takes the containing type, the element default instance, the enum
        // verifier, the field number, the wire type, isPacked false and the element class. Message
        // fields cannot be packed, so each Annotation is written as its own length-delimited
        // entry.
        extension = GeneratedMessageLite.newRepeatedGeneratedExtension(
                ProtoBuf$Class.getDefaultInstance(),
                ProtoBuf$Annotation.getDefaultInstance(),
                null,
                150,
                WireFormat.FieldType.MESSAGE,
                false,
                ProtoBuf$Annotation.class
        );
        classAnnotation = extension;
        
        // Field 150 is reused on each containing message. Protobuf keys extensions by containing
        // type plus number, so these uses do not collide.
        extension = GeneratedMessageLite.newRepeatedGeneratedExtension(
                ProtoBuf$Constructor.getDefaultInstance(),
                ProtoBuf$Annotation.getDefaultInstance(),
                null,
                150,
                WireFormat.FieldType.MESSAGE,
                false,
                ProtoBuf$Annotation.class
        );
        constructorAnnotation = extension;
        
        extension = GeneratedMessageLite.newRepeatedGeneratedExtension(
                ProtoBuf$Function.getDefaultInstance(),
                ProtoBuf$Annotation.getDefaultInstance(),
                null,
                150,
                WireFormat.FieldType.MESSAGE,
                false,
                ProtoBuf$Annotation.class
        );
        functionAnnotation = extension;
        
        extension = GeneratedMessageLite.newRepeatedGeneratedExtension(
                ProtoBuf$Property.getDefaultInstance(),
                ProtoBuf$Annotation.getDefaultInstance(),
                null,
                150,
                WireFormat.FieldType.MESSAGE,
                false,
                ProtoBuf$Annotation.class
        );
        propertyAnnotation = extension;
        
        // On ProtoBuf$Property, numbers 150, 151, 152 and 153 are already taken by four different
        // extensions. A new Property extension needs a number outside that set.
        extension = GeneratedMessageLite.newRepeatedGeneratedExtension(
                ProtoBuf$Property.getDefaultInstance(),
                ProtoBuf$Annotation.getDefaultInstance(),
                null,
                152,
                WireFormat.FieldType.MESSAGE,
                false,
                ProtoBuf$Annotation.class
        );
        propertyGetterAnnotation = extension;
        
        extension = GeneratedMessageLite.newRepeatedGeneratedExtension(
                ProtoBuf$Property.getDefaultInstance(),
                ProtoBuf$Annotation.getDefaultInstance(),
                null,
                153,
                WireFormat.FieldType.MESSAGE,
                false,
                ProtoBuf$Annotation.class
        );
        propertySetterAnnotation = extension;
        
        // The default value and the message default instance are the same Value instance, so
        // reading an unset field yields that empty Value rather than null.
        extension = GeneratedMessageLite.newSingularGeneratedExtension(
                ProtoBuf$Property.getDefaultInstance(),
                ProtoBuf$Annotation.Argument.Value.getDefaultInstance(),
                ProtoBuf$Annotation.Argument.Value.getDefaultInstance(),
                null,
                151,
                WireFormat.FieldType.MESSAGE,
                ProtoBuf$Annotation.Argument.Value.class
        );
        compileTimeValue = extension;
        
        extension = GeneratedMessageLite.newRepeatedGeneratedExtension(
                ProtoBuf$EnumEntry.getDefaultInstance(),
                ProtoBuf$Annotation.getDefaultInstance(),
                null,
                150,
                WireFormat.FieldType.MESSAGE,
                false,
                ProtoBuf$Annotation.class
        );
        enumEntryAnnotation = extension;
        
        extension = GeneratedMessageLite.newRepeatedGeneratedExtension(
                ProtoBuf$ValueParameter.getDefaultInstance(),
                ProtoBuf$Annotation.getDefaultInstance(),
                null,
                150,
                WireFormat.FieldType.MESSAGE,
                false,
                ProtoBuf$Annotation.class
        );
        parameterAnnotation = extension;
        
        extension = GeneratedMessageLite.newRepeatedGeneratedExtension(
                ProtoBuf$Type.getDefaultInstance(),
                ProtoBuf$Annotation.getDefaultInstance(),
                null,
                150,
                WireFormat.FieldType.MESSAGE,
                false,
                ProtoBuf$Annotation.class
        );
        typeAnnotation = extension;
        
        extension = GeneratedMessageLite.newRepeatedGeneratedExtension(
                ProtoBuf$TypeParameter.getDefaultInstance(),
                ProtoBuf$Annotation.getDefaultInstance(),
                null,
                150,
                WireFormat.FieldType.MESSAGE,
                false,
                ProtoBuf$Annotation.class
        );
        typeParameterAnnotation = extension;
    }

    /**
     * Call order does not matter for lookup, because the registry finds an extension by containing
     * type and field number.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        registry.add(packageExtension);
        registry.add(classAnnotation);
        registry.add(constructorAnnotation);
        registry.add(functionAnnotation);
        registry.add(propertyAnnotation);
        registry.add(propertyGetterAnnotation);
        registry.add(propertySetterAnnotation);
        registry.add(compileTimeValue);
        registry.add(enumEntryAnnotation);
        registry.add(parameterAnnotation);
        registry.add(typeAnnotation);
        registry.add(typeParameterAnnotation);
    }
}
