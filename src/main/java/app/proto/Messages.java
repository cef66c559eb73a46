/*
 * Describes each message of the remote channel as a plain class with public fields tagged by
 * @Field, and derives the message behaviour from those tags by reflection. fields() lists a
 * class's tagged fields sorted by number and caches the list; d() sums their sizes, n() writes
 * them in that order, and equals and hashCode compare them, all skipping fields at their proto3
 * default. Building goes a() to a builder, mergeFrom, then j(), which calls the message's builder
 * constructor to copy the builder's value. Every message class needs a public no-argument
 * constructor, a public constructor taking the builder, and a public static PARSER field, because
 * create, j() and q() find them reflectively.
 */
package app.proto;

import ia.c_2;
import ia.d0_2;
import ia.d1_2;
import ia.e2_2;
import ia.f0_2;
import ia.g0_2;
import ia.g_2;
import ia.h_2;
import ia.i_2;
import ia.n1_2;
import ia.s_2;
import ia.x0_2;

import java.io.IOException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The messages of the TV's remote channel. Each message names its fields with @Field (the field
 * number on the wire); size, writing, merging, equality and builders work from those.
 * The parsers in this package read them.
 */
public final class Messages {
    private Messages() {
    }

    /** Key codes sent to the TV (Android KeyEvent codes). */
    public enum MessageListener implements f0_2.a_2 {
        /**
         * a() returns this number, so both centre entries give the same value 23.
         */
        KEYCODE_HOME(3),
        KEYCODE_BACK(4),
        KEYCODE_DPAD_UP(19),
        KEYCODE_DPAD_DOWN(20),
        KEYCODE_DPAD_LEFT(21),
        KEYCODE_DPAD_RIGHT(22),
        KEYCODE_DPAD_CENTER(23),
        /** The centre key held down: sent as a long press of KEYCODE_DPAD_CENTER. */
        KEYCODE_DPAD_CENTER_LONG_PRESS(23);

        public final int code;

        MessageListener(int code) {
            this.code = code;
        }

        @Override
        public final int a() {
            return code;
        }
    }

    /** How a key is pressed. */
    public enum MessageDuration implements f0_2.a_2 {
        /**
         * None of these is 0, so a Point whose y is 0 writes no direction at all, since 0 counts
         * as a default.
         */
        START_LONG(1),
        END_LONG(2),
        SHORT(3);

        public final int number;

        MessageDuration(int number) {
            this.number = number;
        }

        @Override
        public final int a() {
            return number;
        }
    }

    /**
     * Runtime retention is needed because fields() reads the annotation by reflection. value is
     * the field number; unsigned chooses the other integer size and write calls in d() and n().
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface Field {
        int value();

        boolean unsigned() default false;
    }

    /**
     * One sorted field list per class, filled on first use; the concurrent map lets several
     * threads ask at once.
     */
    private static final Map<Class<?>, List<java.lang.reflect.Field>> FIELDS = new ConcurrentHashMap<>();
    /**
     * One all-default instance per message class, made on first call to c().
     */
    private static final Map<Class<?>, Message> DEFAULTS = new ConcurrentHashMap<>();

    /**
     * getFields returns only public fields, so a tagged field that is not public is ignored. The
     * sort puts fields in number order whatever their declaration order, e.g. Record's 1, 2, 3, 4,
     * 7, 8, 10, 12, 13.
     */
    static List<java.lang.reflect.Field> fields(Class<?> type) {
        return FIELDS.computeIfAbsent(type, t -> {
            List<java.lang.reflect.Field> list = new ArrayList<>();
            for (java.lang.reflect.Field f : t.getFields()) {
                if (f.isAnnotationPresent(Field.class)) {
                    list.add(f);
                }
            }
            list.sort(Comparator.comparingInt(f -> f.getAnnotation(Field.class).value()));
            return list;
        });
    }

    /**
     * Needs a public no-argument constructor; any reflective failure becomes an
     * IllegalStateException.
     */
    static <M extends Message> M create(Class<M> type) {
        try {
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Proto3 defaults: null, an Integer 0, false, an empty string, or an empty g_2 value. Such
     * fields are neither sized, written, compared nor hashed. Only an Integer 0 counts; a Long 0
     * would not.
     */
    static boolean isDefault(Object value) {
        return value == null || Integer.valueOf(0).equals(value) || Boolean.FALSE.equals(value)
                || "".equals(value) || (value instanceof g_2 && ((g_2) value).isEmpty());
    }

    /** Base of every message here. */
    public abstract static class Message extends d0_2 implements d1_2 {
        /**
         * Used by create and by each builder; fields start at their initialisers, such as "" for
         * strings.
         */
        public Message() {
        }

        /**
         * j() calls this constructor reflectively; the builder's field values are copied in by
         * reference, so nested messages are shared, not cloned.
         */
        public Message(d0_2.b_2 builder) {
            super(builder);
            if (builder instanceof MessageBuilder) {
                copy(((MessageBuilder<?>) builder).value, this);
            }
        }

        /**
         * Both messages must be of one class, since the field list comes from from's class and is
         * set on to.
         */
        static void copy(Message from, Message to) {
            try {
                for (java.lang.reflect.Field f : fields(from.getClass())) {
                    f.set(to, f.get(from));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Proto3 merge: set scalars of other replace, nested messages merge. */
        static void merge(Message from, Message into) {
            try {
                for (java.lang.reflect.Field f : fields(from.getClass())) {
                    Object value = f.get(from);
                    // A default value never overwrites, so merging cannot clear a field that into
                    // already has set.
                    if (isDefault(value)) {
                        continue;
                    }
                    Object old = f.get(into);
                    // Nested messages are joined rather than replaced: if into's Detail has first
                    // "a" and from's has second "b", the result has both. The join builds a new
                    // message from a builder of old, so old itself is not changed; when into has
                    // no message yet, from's object is stored as it is.
                    if (value instanceof Message && old != null) {
                        @SuppressWarnings("unchecked")
                        MessageBuilder<Message> joined = (MessageBuilder<Message>) ((Message) old).a();
                        joined.mergeFrom((Message) value);
                        value = joined.j();
                    }
                    f.set(into, value);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public final x0_2 c() {
            // The lambda calls getClass() of this instance, so each concrete class gets its own
            // default, with all fields at their initial values.
            return DEFAULTS.computeIfAbsent(getClass(), t -> create(getClass()));
        }

        @Override
        public final x0_2.a_2 e() {
            // A fresh builder seeded from the class's default instance.
            return ((Message) c()).a();
        }

        @Override
        public final n1_2 q() {
            try {
                // Reads the static PARSER field; a class without a public one makes this throw
                // IllegalStateException.
                return (n1_2) getClass().getField("PARSER").get(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public final int d() {
            // The total is cached in the inherited field d, with -1 meaning not yet worked out;
            // once it is cached, later field changes do not update it, so fields must be settled
            // before the size is first asked for.
            int size = d;
            if (size != -1) {
                return size;
            }
            int total = 0;
            try {
                for (java.lang.reflect.Field f : fields(getClass())) {
                    Object value = f.get(this);
                    if (isDefault(value)) {
                        continue;
                    }
                    int number = f.getAnnotation(Field.class).value();
                    // Types are checked in this order; any value that is not an Integer, Boolean,
                    // String or g_2 is taken to be a nested Message and the cast fails for
                    // anything else. The unsigned flag here must match the branch in n() so the
                    // size agrees with what is written.
                    if (value instanceof Integer) {
                        total += f.getAnnotation(Field.class).unsigned() ? i_2.G(number, (Integer) value) : i_2.u(number, (Integer) value);
                    } else if (value instanceof Boolean) {
                        // Only true reaches this branch, because false counts as a default and is
                        // skipped.
                        total += i_2.boolSize(number);
                    } else if (value instanceof String) {
                        total += d0_2.N(number, value);
                    } else if (value instanceof g_2) {
                        total += i_2.m(number, (g_2) value);
                    } else {
                        total += i_2.y(number, (Message) value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            // The size of q_2, the fields that UnknownFieldsParser keeps as unknown, is added to
            // the known fields' total.
            return d = total + q_2.d();
        }

        @Override
        public final void n(i_2 output) {
            try {
                // Same order and same type checks as d(), so the written bytes match the size it
                // returned.
                for (java.lang.reflect.Field f : fields(getClass())) {
                    Object value = f.get(this);
                    if (isDefault(value)) {
                        continue;
                    }
                    int number = f.getAnnotation(Field.class).value();
                    if (value instanceof Integer) {
                        if (f.getAnnotation(Field.class).unsigned()) {
                            output.d0(number, (Integer) value);
                        } else {
                            output.T(number, (Integer) value);
                        }
                    } else if (value instanceof Boolean) {
                        // Writing the literal true is enough: a false field never gets here.
                        output.writeBool(number, true);
                    } else if (value instanceof String) {
                        d0_2.W(output, number, value);
                    } else if (value instanceof g_2) {
                        output.N(number, (g_2) value);
                    } else {
                        output.V(number, (Message) value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            // Unknown fields are written after all known fields.
            q_2.n(output);
        }

        @Override
        public final boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            // Messages of different classes are never equal, even when both are empty.
            if (other == null || other.getClass() != getClass()) {
                return false;
            }
            try {
                for (java.lang.reflect.Field f : fields(getClass())) {
                    Object a = f.get(this);
                    Object b = f.get(other);
                    // A field that is default on both sides counts as equal, so a null string and
                    // "" match; otherwise the values must be equal by Objects.equals.
                    if (!(isDefault(a) && isDefault(b)) && !Objects.equals(a, b)) {
                        return false;
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            // Known fields alone do not decide it: the unknown fields must match too.
            return q_2.equals(((Message) other).q_2);
        }

        @Override
        public final int hashCode() {
            // Cached in the inherited field c, with 0 meaning not yet worked out; a hash that
            // comes out as 0 is recomputed on each call, and later field changes do not update it.
            int hash = c;
            if (hash != 0) {
                return hash;
            }
            hash = getClass().getName().hashCode();
            try {
                for (java.lang.reflect.Field f : fields(getClass())) {
                    Object value = f.get(this);
                    if (!isDefault(value)) {
                        // Each set field mixes in its number times 37 and its value times 53,
                        // starting from the class name's hash; default fields add nothing, which
                        // keeps this in step with equals.
                        hash = hash * 37 + f.getAnnotation(Field.class).value();
                        hash = hash * 53 + value.hashCode();
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            // The unknown fields are mixed in last, times 29.
            return c = hash * 29 + q_2.hashCode();
        }
    }

    /** Base of every builder here: it holds the message being built. */
    public abstract static class MessageBuilder<M extends Message> extends d0_2.b_2 {
        /**
         * The message being built; mergeFrom sets its fields in place, and j() copies them into a
         * new message.
         */
        final M value;

        MessageBuilder(M value) {
            this.value = value;
        }

        /**
         * A null message is ignored. Known fields are merged first, then the other message's
         * unknown fields are passed to J.
         */
        public final void mergeFrom(M other) {
            if (other == null) {
                return;
            }
            Message.merge(other, value);
            J(other.q_2);
            Q();
        }

        @SuppressWarnings("unchecked")
        @Override
        public final M j() {
            try {
                // Needs the message class's public constructor that takes a builder; that
                // constructor copies value's fields into the new message before N() runs.
                Constructor<? extends Message> make = value.getClass().getConstructor(d0_2.b_2.class);
                M built = (M) make.newInstance(this);
                N();
                return built;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public final x0_2 c() {
            // The builder's default instance is its message class's default.
            return value.c();
        }

        @SuppressWarnings("unchecked")
        @Override
        public final x0_2.a_2 A(x0_2 other) {
            // A message of the exact same class takes the field-by-field merge above; anything
            // else goes to the superclass's A.
            if (other != null && other.getClass() == value.getClass()) {
                mergeFrom((M) other);
                return this;
            }
            return super.A(other);
        }
    }

    /** Reads a message whose fields this app does not name: all of them are kept as unknown fields. */
    static final class UnknownFieldsParser extends c_2 {
        private final Class<? extends Message> type;

        UnknownFieldsParser(Class<? extends Message> type) {
            this.type = type;
        }

        @Override
        public final Object b(h_2 input, s_2 registry) throws g0_2 {
            // Every field read goes into the unknown set, so a message read here round-trips its
            // bytes through q_2 in d() and n().
            Message message = create(type);
            e2_2.a_2 fields = new e2_2.a_2();
            try {
                int tag;
                // Stops at tag 0 or when t returns false for a tag.
                while ((tag = input.y()) != 0 && fields.t(tag, input)) {
                    // every field is kept as it came
                }
            } catch (g0_2 e) {
                // The fields read so far are still attached, so the thrown exception carries the
                // partly read message; an IOException is wrapped the same way.
                message.q_2 = fields.build();
                throw e.d(message);
            } catch (IOException e) {
                message.q_2 = fields.build();
                throw new g0_2(e).d(message);
            }
            message.q_2 = fields.build();
            return message;
        }
    }

    public static final class MainMessage extends Message {
        /**
         * Read by q() through reflection and returned by parser().
         */
        public static final MainMessageParser PARSER = new MainMessageParser();
        /**
         * Every field here is a nested message, left null until set, so an unset one is neither
         * sized nor written. Field numbers leave gaps such as 4 to 7.
         */
        @Field(1) public Wrapper wrapper;
        @Field(2) public Count2 count;
        @Field(3) public Holder holder;
        @Field(8) public Channel channel;
        @Field(9) public Size size;
        @Field(10) public Point point;
        @Field(20) public Pair pair;
        @Field(21) public Report report;
        @Field(22) public Single single;
        @Field(30) public Values values;
        @Field(31) public Ranges ranges;
        @Field(32) public Texts texts;
        @Field(40) public Flag flag;
        @Field(50) public Detail2 detail;
        @Field(51) public EmptyMessage empty;
        @Field(60) public Blank blank;
        @Field(61) public Reserved reserved;
        @Field(90) public Name name;

        public MainMessage() {
        }

        public MainMessage(d0_2.b_2 builder) {
            super(builder);
        }

        public static n1_2 parser() {
            return PARSER;
        }

        /**
         * Every message's a() works this way: a fresh builder whose value starts at defaults, then
         * mergeFrom copies this message's set fields and unknown fields into it.
         */
        @Override
        public final SummaryBuilder a() {
            SummaryBuilder builder = new SummaryBuilder();
            builder.mergeFrom(this);
            return builder;
        }

        public static final class SummaryBuilder extends MessageBuilder<MainMessage> {
            public SummaryBuilder() {
                super(new MainMessage());
            }
        }
    }

    public static final class Wrapper extends Message {
        public static final WrapperParser PARSER = new WrapperParser();
        @Field(1) public int count;
        /**
         * Left null until set, so a Wrapper with only count 0 writes nothing at all.
         */
        @Field(2) public Detail detail;

        public Wrapper() {
        }

        public Wrapper(d0_2.b_2 builder) {
            super(builder);
        }

        @Override
        public final Builder a() {
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        public static final class Builder extends MessageBuilder<Wrapper> {
            public Builder() {
                super(new Wrapper());
            }
        }
    }

    public static final class Detail extends Message {
        public static final DetailParser PARSER = new DetailParser();
        /**
         * Strings start as "", which counts as default, so an unset string is never written.
         */
        @Field(1) public String first = "";
        @Field(2) public String second = "";
        @Field(3) public int third;
        @Field(4) public String fourth = "";
        @Field(5) public String fifth = "";
        @Field(6) public String sixth = "";

        public Detail() {
        }

        public Detail(d0_2.b_2 builder) {
            super(builder);
        }

        @Override
        public final DetailBuilder a() {
            DetailBuilder builder = new DetailBuilder();
            builder.mergeFrom(this);
            return builder;
        }

        public static final class DetailBuilder extends MessageBuilder<Detail> {
            public DetailBuilder() {
                super(new Detail());
            }
        }
    }

    public static final class Count2 extends Message {
        /**
         * Its parser is a nested class of CountParser rather than a parser of its own.
         */
        public static final CountParser.Count2Parser PARSER = new CountParser.Count2Parser();
        @Field(1) public int total;

        public Count2() {
        }

        public Count2(d0_2.b_2 builder) {
            super(builder);
        }

        @Override
        public final Builder a() {
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        public static final class Builder extends MessageBuilder<Count2> {
            public Builder() {
                super(new Count2());
            }
        }
    }

    public static final class Holder extends Message {
        public static final HolderParser PARSER = new HolderParser();
        /**
         * Only true is written; false is the default.
         */
        @Field(1) public boolean value;
        /**
         * Holder holds a MainMessage and MainMessage holds a Holder; sizing and writing end
         * because an unset field is null and skipped.
         */
        @Field(2) public MainMessage main;

        public Holder() {
        }

        public Holder(d0_2.b_2 builder) {
            super(builder);
        }

        @Override
        public final Builder a() {
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        public static final class Builder extends MessageBuilder<Holder> {
            public Builder() {
                super(new Holder());
            }
        }
    }

    public static final class Channel extends Message {
        public static final ChannelParser PARSER = new ChannelParser();
        @Field(1) public int id;
        @Field(2) public int kind;

        public Channel() {
        }

        public Channel(d0_2.b_2 builder) {
            super(builder);
        }

        @Override
        public final Builder a() {
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        public static final class Builder extends MessageBuilder<Channel> {
            public Builder() {
                super(new Channel());
            }
        }
    }

    public static final class Size extends Message {
        public static final SizeParser PARSER = new SizeParser();
        @Field(1) public int amount;

        public Size() {
        }

        public Size(d0_2.b_2 builder) {
            super(builder);
        }

        @Override
        public final Builder a() {
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        public static final class Builder extends MessageBuilder<Size> {
            public Builder() {
                super(new Size());
            }
        }
    }

    /** A key press: x is the key code, y the direction (MessageDuration). */
    public static final class Point extends Message {
        public static final PointParser PARSER = new PointParser();
        /**
         * Written only when not 0; the key code values in MessageListener are all above 0.
         */
        @Field(1) public int x;
        /**
         * A MessageDuration number; 0 means no direction is written.
         */
        @Field(2) public int y;

        public Point() {
        }

        public Point(d0_2.b_2 builder) {
            super(builder);
        }

        @Override
        public final Builder a() {
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        public static final class Builder extends MessageBuilder<Point> {
            public Builder() {
                super(new Point());
            }
        }
    }

    public static final class Pair extends Message {
        public static final PairParser PARSER = new PairParser();
        @Field(1) public Record record;
        @Field(2) public Entry entry;

        public Pair() {
        }

        public Pair(d0_2.b_2 builder) {
            super(builder);
        }

        @Override
        public final Builder a() {
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        public static final class Builder extends MessageBuilder<Pair> {
            public Builder() {
                super(new Pair());
            }
        }
    }

    public static final class Record extends Message {
        public static final RecordParser PARSER = new RecordParser();
        /**
         * Fields 5, 6, 9 and 11 are not declared here, so the sequence of numbers, not of names,
         * sets the write order.
         */
        @Field(1) public int first;
        @Field(2) public int second;
        @Field(3) public int third;
        @Field(4) public String fourth = "";
        @Field(7) public int fifth;
        @Field(8) public int sixth;
        @Field(10) public String seventh = "";
        @Field(12) public String eighth = "";
        @Field(13) public int ninth;

        public Record() {
        }

        public Record(d0_2.b_2 builder) {
            super(builder);
        }

        @Override
        public final RecordBuilder a() {
            RecordBuilder builder = new RecordBuilder();
            builder.mergeFrom(this);
            return builder;
        }

        public static final class RecordBuilder extends MessageBuilder<Record> {
            public RecordBuilder() {
                super(new Record());
            }
        }
    }

    public static final class Entry extends Message {
        /**
         * Uses StatusParser as its parser.
         */
        public static final StatusParser PARSER = new StatusParser();
        @Field(1) public int id;
        @Field(2) public String title = "";
        @Field(3) public int code;
        @Field(4) public int level;
        @Field(5) public int priority;
        @Field(6) public String label = "";

        public Entry() {
        }

        public Entry(d0_2.b_2 builder) {
            super(builder);
        }

        @Override
        public final EntryBuilder a() {
            EntryBuilder builder = new EntryBuilder();
            builder.mergeFrom(this);
            return builder;
        }

        public static final class EntryBuilder extends MessageBuilder<Entry> {
            public EntryBuilder() {
                super(new Entry());
            }
        }
    }

    public static final class Report extends Message {
        public static final ReportParser PARSER = new ReportParser();
        @Field(1) public int first;
        @Field(2) public int second;
        @Field(3) public Count count;

        public Report() {
        }

        public Report(d0_2.b_2 builder) {
            super(builder);
        }

        @Override
        public final Builder a() {
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        public static final class Builder extends MessageBuilder<Report> {
            public Builder() {
                super(new Report());
            }
        }
    }

    public static final class Count extends Message {
        public static final CountParser PARSER = new CountParser();
        /**
         * Only field 2 is declared; field 1 has no Java field here.
         */
        @Field(2) public int value;

        public Count() {
        }

        public Count(d0_2.b_2 builder) {
            super(builder);
        }

        @Override
        public final CountBuilder a() {
            CountBuilder builder = new CountBuilder();
            builder.mergeFrom(this);
            return builder;
        }

        public static final class CountBuilder extends MessageBuilder<Count> {
            public CountBuilder() {
                super(new Count());
            }
        }
    }

    public static final class Single extends Message {
        public static final SingleParser PARSER = new SingleParser();
        /**
         * The same Entry type as in Pair, under field 2 here.
         */
        @Field(2) public Entry entry;

        public Single() {
        }

        public Single(d0_2.b_2 builder) {
            super(builder);
        }

        @Override
        public final Builder a() {
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        public static final class Builder extends MessageBuilder<Single> {
            public Builder() {
                super(new Single());
            }
        }
    }

    public static final class Values extends Message {
        public static final UnknownFieldsParser PARSER = new UnknownFieldsParser(Values.class);

        public Values() {
        }

        public Values(d0_2.b_2 builder) {
            super(builder);
        }

        @Override
        public final Builder a() {
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        public static final class Builder extends MessageBuilder<Values> {
            public Builder() {
                super(new Values());
            }
        }
    }

    public static final class Ranges extends Message {
        /**
         * Like Values: no tagged fields, so all content stays in the unknown fields.
         */
        public static final UnknownFieldsParser PARSER = new UnknownFieldsParser(Ranges.class);

        public Ranges() {
        }

        public Ranges(d0_2.b_2 builder) {
            super(builder);
        }

        @Override
        public final Builder a() {
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        public static final class Builder extends MessageBuilder<Ranges> {
            public Builder() {
                super(new Ranges());
            }
        }
    }

    public static final class Texts extends Message {
        /**
         * Also has no tagged fields; parser() exposes the same unknown-fields parser.
         */
        public static final UnknownFieldsParser PARSER = new UnknownFieldsParser(Texts.class);

        public Texts() {
        }

        public Texts(d0_2.b_2 builder) {
            super(builder);
        }

        public static n1_2 parser() {
            return PARSER;
        }

        @Override
        public final Builder a() {
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        public static final class Builder extends MessageBuilder<Texts> {
            public Builder() {
                super(new Texts());
            }
        }
    }

    public static final class Flag extends Message {
        public static final FlagParser PARSER = new FlagParser();
        /**
         * Written only when true.
         */
        @Field(1) public boolean enabled;

        public Flag() {
        }

        public Flag(d0_2.b_2 builder) {
            super(builder);
        }

        public static n1_2 parser() {
            return PARSER;
        }

        @Override
        public final Builder a() {
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        public static final class Builder extends MessageBuilder<Flag> {
            public Builder() {
                super(new Flag());
            }
        }
    }

    public static final class Detail2 extends Message {
        public static final DetailParser.Detail2Parser PARSER = new DetailParser.Detail2Parser();
        /**
         * The unsigned flag sends these ints through the unsigned size and write calls; note and
         * ratio use the plain string and boolean paths.
         */
        @Field(value = 1, unsigned = true) public int id;
        @Field(value = 2, unsigned = true) public int number;
        @Field(3) public String note = "";
        @Field(value = 4, unsigned = true) public int score;
        @Field(value = 5, unsigned = true) public int rank;
        @Field(value = 6, unsigned = true) public int total;
        @Field(value = 7, unsigned = true) public int offset;
        /**
         * A boolean, so only true is ever written.
         */
        @Field(8) public boolean ratio;

        public Detail2() {
        }

        public Detail2(d0_2.b_2 builder) {
            super(builder);
        }

        public static n1_2 parser() {
            return PARSER;
        }

        @Override
        public final Builder a() {
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        public static final class Builder extends MessageBuilder<Detail2> {
            public Builder() {
                super(new Detail2());
            }
        }
    }

    public static final class EmptyMessage extends Message {
        /**
         * No fields of its own, so only unknown fields can give it a size or content.
         */
        public static final EmptyMessageParser PARSER = new EmptyMessageParser();

        public EmptyMessage() {
        }

        public EmptyMessage(d0_2.b_2 builder) {
            super(builder);
        }

        public static n1_2 parser() {
            return PARSER;
        }

        @Override
        public final Builder a() {
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        public static final class Builder extends MessageBuilder<EmptyMessage> {
            public Builder() {
                super(new EmptyMessage());
            }
        }
    }

    public static final class Blank extends Message {
        /**
         * Has no tagged fields; its own parser class reads it.
         */
        public static final BlankParser PARSER = new BlankParser();

        public Blank() {
        }

        public Blank(d0_2.b_2 builder) {
            super(builder);
        }

        public static n1_2 parser() {
            return PARSER;
        }

        @Override
        public final Builder a() {
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        public static final class Builder extends MessageBuilder<Blank> {
            public Builder() {
                super(new Blank());
            }
        }
    }

    public static final class Reserved extends Message {
        /**
         * Has no tagged fields either, with a parser class of its own.
         */
        public static final ReservedParser PARSER = new ReservedParser();

        public Reserved() {
        }

        public Reserved(d0_2.b_2 builder) {
            super(builder);
        }

        public static n1_2 parser() {
            return PARSER;
        }

        @Override
        public final Builder a() {
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        public static final class Builder extends MessageBuilder<Reserved> {
            public Builder() {
                super(new Reserved());
            }
        }
    }

    public static final class Name extends Message {
        public static final NameParser PARSER = new NameParser();
        /**
         * The only field; "" counts as default, so an empty name writes nothing.
         */
        @Field(1) public String value = "";

        public Name() {
        }

        public Name(d0_2.b_2 builder) {
            super(builder);
        }

        public static n1_2 parser() {
            return PARSER;
        }

        @Override
        public final Builder a() {
            Builder builder = new Builder();
            builder.mergeFrom(this);
            return builder;
        }

        public static final class Builder extends MessageBuilder<Name> {
            public Builder() {
                super(new Name());
            }
        }
    }
}
